// Part of the backend stand-in: the employer's side: candidates, publishing and managing positions, top placement, mass messages, system messages.
package backend;

import static backend.Backend.map;
import static backend.Backend.page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

final class Employer {
    /** Experience levels: id -> label. */
    static final Map<String, String> EXPERIENCES = new LinkedHashMap<>();
    /** How long a position is shown: id -> {days, price, coins}. */
    static final Map<String, int[]> DISPLAY_TIMES = new LinkedHashMap<>();
    /** Top-placement ranks within a city: id -> {rank, price, coins}; the days are priced apart. */
    static final Map<String, int[]> RANKS = new LinkedHashMap<>();
    /** Mass-message tiers: id -> {job seekers reached at most, price, coins}. */
    static final Map<String, int[]> TIERS = new LinkedHashMap<>();
    static final int TOP_DAY_PRICE = 5, TOP_DAY_COINS = 50;
    private static final long DAY = 24 * 3600_000L;

    static {
        String[] levels = {"不限", "1年以下", "1-3年", "3-5年", "5-10年", "10年以上"};
        for (int i = 0; i < levels.length; i++) {
            EXPERIENCES.put(String.valueOf(i + 1), levels[i]);
        }
        DISPLAY_TIMES.put("1", new int[]{7, 10, 100});
        DISPLAY_TIMES.put("2", new int[]{15, 18, 180});
        DISPLAY_TIMES.put("3", new int[]{30, 30, 300});
        RANKS.put("1", new int[]{1, 30, 300});
        RANKS.put("2", new int[]{2, 20, 200});
        RANKS.put("3", new int[]{3, 10, 100});
        TIERS.put("1", new int[]{50, 10, 100});
        TIERS.put("2", new int[]{100, 18, 180});
        TIERS.put("3", new int[]{200, 30, 300});
    }

    private Employer() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("authc/api/position/worker_list", r -> page(r, candidates(store, r)));
        backend.route("authc/api/position/select_user_detail", r -> candidate(store, r.user, r.get("userId")));
        backend.route("authc/api/business/resume_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Delivery d : store.deliveries) {
                Store.Position p = find(store, d.positionId);
                if (d.employerId.equals(r.user.userId) && !d.deleted && p != null) {
                    Map<String, Object> row = seekerRow(store, d.seekerId, p);
                    row.putAll(map("id", d.id, "provinceName", p.provinceName, "cityName", p.cityName));
                    rows.add(0, row);
                }
            }
            return page(r, rows);
        });
        backend.route("authc/api/business/delete_resume", r -> {
            for (Store.Delivery d : store.deliveries) {
                if (d.id.equals(r.get("id")) && d.employerId.equals(r.user.userId) && !d.deleted) {
                    d.deleted = true;
                    return "已删除";
                }
            }
            throw new Backend.Refusal("简历不存在");
        });
        backend.route("authc/api/business/interview_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Interview i : store.interviews) {
                Store.Position p = find(store, i.positionId);
                if (i.employerId.equals(r.user.userId) && i.status != 0 && p != null) {
                    Store.Enterprise e = store.enterprises.get(i.employerId);
                    // An accepted interview whose time has passed has lapsed.
                    int status = i.status == 1 && i.interviewTime.compareTo(Store.now()) < 0 ? 6 : i.status;
                    Map<String, Object> row = seekerRow(store, i.seekerId, p);
                    row.putAll(map("positionId", p.id, "enterpriseName", e == null ? "" : e.enterpriseName,
                            "interviewTime", i.interviewTime, "status", status));
                    rows.add(0, row);
                }
            }
            return page(r, rows);
        });
        backend.route("authc/api/message/find_message", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Message m : store.messages) {
                if (m.userId.equals(r.user.userId)) {
                    rows.add(0, map("centent", m.centent, "createTime", m.createTime));
                }
            }
            return page(r, rows);
        });

        // Publishing: members publish free; the others pay the display time plus the price of the position name.
        backend.route("authc/api/recharge/check_pay", r -> {
            r.get("actionType");
            return !member(r.user);
        });
        backend.route("authc/api/position/display_time_price", r -> {
            List<Object> list = new ArrayList<>();
            DISPLAY_TIMES.forEach((id, t) -> list.add(map("id", id, "timeName", String.valueOf(t[0]), "price", t[1],
                    "currenyNum", t[2])));
            return list;
        });
        backend.route("authc/api/position/experience", r -> {
            List<Object> list = new ArrayList<>();
            EXPERIENCES.forEach((id, label) -> list.add(map("id", id, "explains", label)));
            return list;
        });
        backend.route("authc/api/position/release", r -> {
            Store.Position p = new Store.Position();
            fill(p, r);
            Jobs.Name name = Jobs.name(r.get("positionId"));
            p.userId = r.user.userId;
            p.positionId = name.id;
            p.positionName = name.positionName;
            p.createTime = System.currentTimeMillis();
            boolean free = member(r.user);
            if (free) {
                p.id = store.newId();
                open(store, p);
            } else {
                // The order shares the position's id: the cashier is handed that id as payObjId.
                int[] time = displayTime(p.exhibitionTimeId);
                Store.Order order = store.newOrder(r.user, "2", "ReleaseTop", null, time[1] + name.price,
                        time[2] + name.currenyNum, () -> open(store, p));
                p.id = order.id;
                order.payObjId = p.id;
            }
            store.positions.add(p);
            return map("id", p.id, "notPayResult", free);
        });
        backend.route("authc/api/position/position_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Position p : store.positions) {
                if (p.userId.equals(r.user.userId)) {
                    rows.add(0, bean(p));
                }
            }
            return page(r, rows);
        });
        backend.route("authc/api/position/get_position", r -> bean(own(store, r, "id")));
        backend.route("authc/api/position/updatePosition", r -> {
            fill(own(store, r, "id"), r);
            return "修改成功";
        });
        backend.route("authc/api/position/close", r -> {
            Store.Position p = own(store, r, "id");
            String status = r.get("status");
            if (!status.equals("2") && !status.equals("3")) {
                throw new Backend.Refusal("参数错误 status");
            }
            if (p.status == 1) {
                throw new Backend.Refusal("该职位尚未支付");
            }
            p.status = Integer.parseInt(status);
            return p.status == 2 ? "已开启" : "已关闭";
        });
        backend.route("authc/api/position/delete", r -> {
            Store.Position p = own(store, r, "id");
            if (p.status == 2) {
                throw new Backend.Refusal("请先关闭该职位");
            }
            store.positions.remove(p);
            return "已删除";
        });
        backend.route("authc/api/position/update_position", r -> {
            own(store, r, "id").jobDescription = r.get("jobDescription");
            return "修改成功";
        });

        // Top placement: a rank in the position's city for a span of days.
        backend.route("authc/api/dict/top_description", r -> Collections.singletonList(map("descriptions",
                "<h3>职位置顶</h3><p>置顶的职位排在所在城市职位列表的最前面，按排位先后展示。</p><p>每天" + TOP_DAY_PRICE
                        + "元（" + TOP_DAY_COINS + "场币），另加排位费用；同一城市每个排位同时只有一个职位。</p>")));
        backend.route("authc/api/position/find_top_position", r -> {
            Store.Position p = own(store, r, "userPositionId");
            List<Object> list = new ArrayList<>();
            RANKS.forEach((id, rank) -> {
                if (holder(store, p, id) == null) {
                    list.add(map("id", id, "digit", "第" + rank[0] + "位", "price", rank[1], "currenyNum", rank[2]));
                }
            });
            return list;
        });
        backend.route("authc/api/position/find_top_time_price", r -> {
            int days = days(r);
            return map("price", days * TOP_DAY_PRICE, "currenyNum", days * TOP_DAY_COINS);
        });
        backend.route("authc/api/position/top", r -> {
            Store.Position p = own(store, r, "positionId");
            if (p.status != 2) {
                throw new Backend.Refusal("只能置顶招聘中的职位");
            }
            int[] rank = RANKS.get(r.get("topRankingId"));
            if (rank == null) {
                throw new Backend.Refusal("排位不存在");
            }
            if (holder(store, p, r.get("topRankingId")) != null) {
                throw new Backend.Refusal("该排位已被占用");
            }
            int days = days(r);
            long start = day(r.get("topStartTime"));
            String from = r.get("topStartTime"), to = r.get("topEndTime"), rankId = r.get("topRankingId");
            int price = days * TOP_DAY_PRICE + rank[1], coins = days * TOP_DAY_COINS + rank[2];
            return store.newOrder(r.user, "2", "TopPosition", p.id, price, coins, () -> {
                p.topStart = start;
                p.topEnd = start + days * DAY - 1;
                p.topRankingId = rankId;
                store.message(p.userId, "职位「" + p.positionName + "」已置顶：" + from + "至" + to + "，第" + rank[0] + "位");
            }).id;
        });

        // Mass messages to the job seekers whose résumé or intention names the position.
        backend.route("authc/api/message/find_message_price", r -> {
            List<Object> list = new ArrayList<>();
            TIERS.forEach((id, t) -> list.add(map("id", id, "name", t[0] + "人", "price", t[1], "currenyNum", t[2])));
            return list;
        });
        backend.route("authc/api/message/save_message_record", r -> {
            Store.Position p = own(store, r, "positionId");
            int[] tier = TIERS.get(r.get("id"));
            String content = r.get("content");
            if (tier == null) {
                throw new Backend.Refusal("群发档位不存在");
            }
            if (p.status != 2) {
                throw new Backend.Refusal("只能为招聘中的职位群发");
            }
            if (seekers(store, r.user, p.positionId).isEmpty()) {
                throw new Backend.Refusal("暂无匹配该职位的求职者");
            }
            return store.newOrder(r.user, "2", "mass_messaging", p.id, tier[1], tier[2], () -> {
                List<Store.Resume> to = seekers(store, r.user, p.positionId);
                to = to.subList(0, Math.min(tier[0], to.size()));
                Store.Enterprise e = store.enterprises.get(p.userId);
                String from = e == null || e.enterpriseName.isEmpty() ? r.user.userName : e.enterpriseName;
                for (Store.Resume resume : to) {
                    store.message(resume.userId, "【" + from + "】招聘「" + p.positionName + "」：" + content);
                }
                store.message(p.userId, "职位「" + p.positionName + "」的群发消息已发送给" + to.size() + "位求职者");
            }).id;
        });
    }

    /** Job seekers with a résumé, filtered and ordered as renyuan_list_Fragment asks. */
    private static List<Object> candidates(Store store, Backend.Request r) {
        String positionId = r.opt("positionId", null), cityId = r.opt("cityId", null);
        List<Store.Resume> found = new ArrayList<>();
        for (Store.Resume resume : store.resumes.values()) {
            if (!resume.userId.equals(r.user.userId) && (positionId == null || wants(store, resume, positionId))
                    && (cityId == null || intention(store, resume.userId, null, cityId) != null)) {
                found.add(resume);
            }
        }
        if (r.opt("latitude", null) != null) {
            // Nearby: by the distance to the closest place the seeker wants to work; seekers with none last.
            double lat = Double.parseDouble(r.get("latitude")), lng = Double.parseDouble(r.get("longitude"));
            found.sort(Comparator.comparingDouble(resume -> distance(store, resume.userId, lat, lng)));
        } else if ("1".equals(r.opt("refsh", null))) {
            // Smart sort: the newest résumés first.
            Collections.reverse(found);
        } else if ("1".equals(r.opt("recommend", null))) {
            // Recommended: seekers who want one of the caller's open positions come first.
            found.sort(Comparator.comparing(resume -> {
                for (Store.Position p : store.positions) {
                    if (p.userId.equals(r.user.userId) && p.status == 2 && wants(store, resume, p.positionId)) {
                        return false;
                    }
                }
                return true;
            }));
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Resume resume : found) {
            Store.User u = store.user(resume.userId);
            Store.Intention i = intention(store, resume.userId, resume.positionId, null);
            rows.add(map("userId", u.userId, "userName", u.userName, "headImg", u.headImg, "experience", resume.experience,
                    "posttionName", resume.positionName, "minSalary", i == null ? resume.dalary : i.minSalary,
                    "maxSalary", i == null ? resume.dalary : i.maxSalary));
        }
        return rows;
    }

    /** A job seeker's row in the employer's lists of résumés and interviews for a position. */
    private static Map<String, Object> seekerRow(Store store, String seekerId, Store.Position p) {
        Store.User u = store.user(seekerId);
        Store.Resume resume = store.resumes.getOrDefault(seekerId, new Store.Resume());
        return map("userId", seekerId, "userName", u.userName, "headImg", u.headImg, "positionName", p.positionName,
                "experiencesValue", resume.experience, "salaryRequirements", resume.dalary);
    }

    private static Map<String, Object> candidate(Store store, Store.User caller, String userId) {
        Store.Resume resume = store.resumes.get(userId);
        if (resume == null) {
            throw new Backend.Refusal("该用户暂无简历");
        }
        Store.User u = store.user(userId);
        Store.Intention i = intention(store, userId, null, null);
        String collectionId = null;
        for (Store.Favourite f : store.favourites) {
            if (f.userId.equals(caller.userId) && "1".equals(f.type) && userId.equals(f.dataId)) {
                collectionId = f.id;
            }
        }
        List<Object> experiences = new ArrayList<>();
        for (Store.Experience e : resume.emExperienceList) {
            experiences.add(map("corporateName", e.corporateName, "fromTime", e.fromTimeStr, "toTime", e.toTimeStr,
                    "description", e.description));
        }
        // "id" is what the screen favourites (type 1): the candidate's user id.
        return map("id", userId, "userId", userId, "userName", u.userName, "headImg", u.headImg, "age", resume.age,
                "experience", resume.experience, "dalary", resume.dalary, "positionId", resume.positionId,
                "positionName", resume.positionName, "introduction", resume.introduction, "address", resume.address,
                "workCityName", i == null ? "" : i.workingCityName, "audioFrequency", resume.audioFrequency,
                "collection", collectionId != null, "collectionId", collectionId, "emExperienceList", experiences);
    }

    /** The fields that publishing and editing share. */
    private static void fill(Store.Position p, Backend.Request r) {
        try {
            if (Integer.parseInt(r.get("minSalary")) > Integer.parseInt(r.get("maxSalary"))) {
                throw new Backend.Refusal("最低薪资不能高于最高薪资");
            }
        } catch (NumberFormatException e) {
            throw new Backend.Refusal("薪资请填写整数");
        }
        displayTime(r.get("exhibitionTimeId"));
        if (!EXPERIENCES.containsKey(r.get("experienceId"))) {
            throw new Backend.Refusal("经验要求不存在");
        }
        p.minSalary = r.get("minSalary");
        p.maxSalary = r.get("maxSalary");
        p.provinceId = r.opt("provinceId", null);
        p.provinceName = r.opt("provinceName", "");
        p.cityId = r.opt("cityId", null);
        p.cityName = r.get("cityName");
        p.countryId = r.opt("countryId", "0");
        p.countryName = r.opt("countryName", "");
        p.address = r.get("address");
        p.latitude = r.opt("latitude", null);
        p.longitude = r.opt("longitude", null);
        p.experienceId = r.get("experienceId");
        p.education = r.get("education");
        p.settlementMethod = r.optInt("settlementMethod", 1);
        p.positionNature = r.optInt("positionNature", 1);
        p.exhibitionTimeId = r.get("exhibitionTimeId");
        p.jobDescription = r.get("jobDescription");
        p.audioFrequency = r.opt("audioFrequency", null);
    }

    private static void open(Store store, Store.Position p) {
        p.status = 2;
        store.message(p.userId, "职位「" + p.positionName + "」已发布，展示" + displayTime(p.exhibitionTimeId)[0] + "天");
    }

    /** A position as zhiwei_Bean reads it. */
    static Map<String, Object> bean(Store.Position p) {
        return map("id", p.id, "positionId", p.positionId, "userId", p.userId, "positionName", p.positionName,
                "minSalary", p.minSalary, "maxSalary", p.maxSalary, "provinceName", p.provinceName, "cityName", p.cityName,
                "countryId", p.countryId, "countryName", p.countryName, "address", p.address, "latitude", p.latitude,
                "longitude", p.longitude, "experienceId", p.experienceId, "experienceName", EXPERIENCES.get(p.experienceId),
                "explains", EXPERIENCES.get(p.experienceId), "education", p.education, "settlementMethod", p.settlementMethod,
                "positionNature", p.positionNature, "exhibitionTimeId", p.exhibitionTimeId,
                "timeName", String.valueOf(displayTime(p.exhibitionTimeId)[0]), "jobDescription", p.jobDescription,
                "audioFrequency", p.audioFrequency, "status", p.status);
    }

    /** The caller's own position named by the request key. */
    private static Store.Position own(Store store, Backend.Request r, String key) {
        Store.Position p = find(store, r.get(key));
        if (p == null || !p.userId.equals(r.user.userId)) {
            throw new Backend.Refusal("职位不存在");
        }
        return p;
    }

    private static Store.Position find(Store store, String id) {
        for (Store.Position p : store.positions) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** The user's first intention for the position and city, each when given. */
    private static Store.Intention intention(Store store, String userId, String positionId, String cityId) {
        for (Store.Intention i : store.intentions) {
            if (i.userId.equals(userId) && (positionId == null || positionId.equals(i.positionId))
                    && (cityId == null || cityId.equals(i.workingCityId))) {
                return i;
            }
        }
        return null;
    }

    private static boolean wants(Store store, Store.Resume resume, String positionId) {
        return positionId.equals(resume.positionId) || intention(store, resume.userId, positionId, null) != null;
    }

    /** Résumés of job seekers other than the employer who want the position. */
    private static List<Store.Resume> seekers(Store store, Store.User employer, String positionId) {
        List<Store.Resume> list = new ArrayList<>();
        for (Store.Resume resume : store.resumes.values()) {
            if (!resume.userId.equals(employer.userId) && wants(store, resume, positionId)) {
                list.add(resume);
            }
        }
        return list;
    }

    private static double distance(Store store, String userId, double lat, double lng) {
        double best = Double.MAX_VALUE;
        for (Store.Intention i : store.intentions) {
            if (i.userId.equals(userId) && i.latitude != null && i.longitude != null) {
                best = Math.min(best, Backend.distance(lat, lng, Double.parseDouble(i.latitude), Double.parseDouble(i.longitude)));
            }
        }
        return best;
    }

    /** Another position of the same city holding the rank now or later. */
    private static Store.Position holder(Store store, Store.Position p, String rankId) {
        for (Store.Position other : store.positions) {
            if (other != p && rankId.equals(other.topRankingId) && other.topEnd >= System.currentTimeMillis()
                    && Objects.equals(other.cityId, p.cityId)) {
                return other;
            }
        }
        return null;
    }

    /** Days from topStartTime to topEndTime, both counted. */
    private static int days(Backend.Request r) {
        long start = day(r.get("topStartTime")), end = day(r.get("topEndTime"));
        if (end < start) {
            throw new Backend.Refusal("结束时间不能早于开始时间");
        }
        return (int) ((end - start) / DAY) + 1;
    }

    private static long day(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new Backend.Refusal("日期格式错误");
        }
    }

    private static int[] displayTime(String id) {
        int[] time = DISPLAY_TIMES.get(id);
        if (time == null) {
            throw new Backend.Refusal("展示时长不存在");
        }
        return time;
    }

    static boolean member(Store.User user) {
        return user.memberUntil > System.currentTimeMillis();
    }
}
