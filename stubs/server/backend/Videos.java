// Part of the backend stand-in: videos: feeds, likes, comments, gifts, posting, a user's video page.
package backend;

import static backend.Backend.map;
import static backend.Backend.page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps each Backend's videos in an in-memory list, weak-keyed so the list goes away with its
 * backend, and registers routes over that list for the feed, like toggling, comments, gift
 * tipping, posting and a user's video page. The feed keeps only playable videos (examine 0 or 1)
 * and puts the newest first, or sorts them by distance when both longitude and latitude are given.
 * A gift moves its fixed coin price from the caller to the video's owner through Store.coins.
 */
public final class Videos {
    /** A posted video; examine 0/1 playable, 2 refused (reason in centent), 4 in review. */
    public static class Video {
        public String id;
        public String userId;
        public String videoTitle;
        public String videoAddress;
        public double longitude;
        public double latitude;
        public int examine = 1;
        public String centent = "";
        public final Set<String> likes = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();

        boolean playable() {
            return examine == 0 || examine == 1;
        }
    }

    public static class Comment {
        public String userId;
        public String content;
    }

    // Gift id -> price in coins.
    private static final Map<String, Integer> GIFTS = new LinkedHashMap<>();
    private static final Map<Backend, List<Video>> VIDEOS = Collections.synchronizedMap(new WeakHashMap<>());

    static {
        int[] prices = {1, 5, 10, 20, 50, 100, 200, 520};
        for (int i = 0; i < prices.length; i++) {
            GIFTS.put(String.valueOf(i + 1), prices[i]);
        }
    }

    private Videos() {
    }

    /** The backend's videos, oldest first. */
    public static List<Video> of(Backend backend) {
        return VIDEOS.computeIfAbsent(backend, b -> new ArrayList<>());
    }

    /** Stores a published video of the owner. */
    public static Video publish(Backend backend, Store.User owner, String title, String url, double longitude, double latitude) {
        synchronized (backend.store) {
            Video video = new Video();
            video.id = backend.store.newId();
            video.userId = owner.userId;
            video.videoTitle = title;
            video.videoAddress = url;
            video.longitude = longitude;
            video.latitude = latitude;
            of(backend).add(video);
            return video;
        }
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("authc/api/video/list", request -> {
            List<Video> feed = new ArrayList<>();
            for (Video video : of(backend)) {
                if (video.playable()) {
                    feed.add(0, video);
                }
            }
            // With a point the nearest come first, otherwise the newest.
            String lng = request.opt("longitude", null);
            String lat = request.opt("latitude", null);
            if (lng != null && lat != null) {
                double x = Double.parseDouble(lng);
                double y = Double.parseDouble(lat);
                feed.sort(Comparator.comparingDouble(v -> Backend.distance(y, x, v.latitude, v.longitude)));
            }
            Map<String, Object> answer = page(request, feed);
            List<Map<String, Object>> data = new ArrayList<>();
            for (Object shown : (List<?>) answer.get("data")) {
                Video video = (Video) shown;
                Map<String, Object> bean = bean(store, video, request.user);
                List<Map<String, Object>> comments = new ArrayList<>();
                for (Comment comment : video.comments) {
                    comments.add(comment(store, comment));
                }
                bean.put("commentResponseList", comments);
                data.add(bean);
            }
            answer.put("data", data);
            return answer;
        });
        backend.route("authc/api/video/give", request -> {
            Video video = video(backend, request.get("id"));
            if (video.likes.remove(request.user.userId)) {
                return "已取消";
            }
            video.likes.add(request.user.userId);
            return "已点赞";
        });
        backend.route("authc/api/video/select_comment", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment comment : video(backend, request.get("id")).comments) {
                list.add(comment(store, comment));
            }
            return list;
        });
        backend.route("authc/api/video/comment", request -> {
            Video video = video(backend, request.get("id"));
            Comment comment = new Comment();
            comment.userId = request.user.userId;
            comment.content = request.get("content");
            video.comments.add(comment);
            return "评论成功";
        });
        backend.route("authc/api/video/gift_list", request -> {
            List<Object> gifts = new ArrayList<>();
            GIFTS.forEach((id, price) -> gifts.add(map("id", id, "giftCurrency", price)));
            return page(request, gifts);
        });
        backend.route("authc/api/recharge/encourage", request -> {
            Video video = video(backend, request.get("id"));
            Integer price = GIFTS.get(request.get("giftId"));
            if (price == null) {
                throw new Backend.Refusal("礼物不存在");
            }
            if (video.userId.equals(request.user.userId)) {
                throw new Backend.Refusal("不能鼓励自己");
            }
            store.coins(request.user, -price, "打赏视频");
            store.coins(store.user(video.userId), price, "视频收到打赏");
            return "赠送成功";
        });
        backend.route("authc/api/video/save_video", request -> {
            publish(backend, request.user, request.get("videoTitle"), request.get("fileUrl"),
                    Double.parseDouble(request.get("longitude")), Double.parseDouble(request.get("latitude")));
            return "发布成功";
        });
        backend.route("authc/api/video/find_video_list_of_me", request -> {
            String userId = request.opt("userId", null);
            String type = request.get("selectType");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Video video : of(backend)) {
                // Another user's page shows their published videos; one's own tab 1 all of one's
                // videos, tab 2 the published ones one likes.
                boolean shown = userId != null ? video.userId.equals(userId) && video.playable()
                        : "1".equals(type) ? video.userId.equals(request.user.userId)
                        : "2".equals(type) && video.playable() && video.likes.contains(request.user.userId);
                if (shown) {
                    Map<String, Object> bean = bean(store, video, request.user);
                    bean.put("commentSize", video.comments.size());
                    bean.put("numberOfLikes", video.likes.size());
                    bean.put("examine", video.examine);
                    bean.put("centent", video.centent);
                    bean.put("state", video.playable() ? "已发布" : video.examine == 2 ? "未通过" : "审核中");
                    list.add(0, bean);
                }
            }
            return Collections.singletonMap("videoDataList", list);
        });
        backend.route("authc/api/video/find_user_message", request -> {
            Store.User user = store.user(request.opt("userId", request.user.userId));
            int likes = 0;
            for (Video video : of(backend)) {
                if (video.userId.equals(user.userId)) {
                    likes += video.likes.size();
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("headImg", user.headImg);
            info.put("nickName", user.userName);
            info.put("giveNum", likes);
            return info;
        });
    }

    private static Video video(Backend backend, String id) {
        for (Video video : of(backend)) {
            if (video.id.equals(id)) {
                return video;
            }
        }
        throw new Backend.Refusal("视频不存在");
    }

    // The fields caiyiBean and wodeshipin_Bean share.
    private static Map<String, Object> bean(Store store, Video video, Store.User caller) {
        Store.User owner = store.user(video.userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", video.id);
        bean.put("userId", owner.userId);
        bean.put("userName", owner.userName);
        bean.put("headImg", owner.headImg);
        bean.put("videoTitle", video.videoTitle);
        bean.put("videoAddress", video.videoAddress);
        bean.put("give", video.likes.contains(caller.userId));
        return bean;
    }

    private static Map<String, Object> comment(Store store, Comment comment) {
        Store.User author = store.user(comment.userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", author.userId);
        bean.put("headImg", author.headImg);
        bean.put("userName", author.userName);
        bean.put("content", comment.content);
        return bean;
    }

}
