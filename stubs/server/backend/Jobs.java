// Part of the backend stand-in: the job seeker's side: position types and search, browsing positions, intentions, favourites, pending interviews, résumé.
package backend;

import static backend.Backend.map;
import static backend.Backend.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Jobs {
    /** A name of the position dictionary, with the price of publishing a position under it (yuan, coins). */
    static final class Name {
        final String id;
        final String positionName;
        final int price;
        final int currenyNum;
        final transient String typeId;

        Name(String id, String typeId, String positionName, int price) {
            this.id = id;
            this.typeId = typeId;
            this.positionName = positionName;
            this.price = price;
            this.currenyNum = price * 10;
        }
    }

    /** Position types: id -> name. */
    static final Map<String, String> TYPES = new LinkedHashMap<>();
    static final List<Name> NAMES = new ArrayList<>();

    static {
        // Each row: type name, publishing price of its names, the names.
        String[][] dictionary = {
                {"餐饮服务", "20", "服务员", "厨师", "洗碗工", "外卖骑手"},
                {"生产制造", "30", "普工", "电焊工", "质检员"},
                {"物流运输", "30", "快递员", "货车司机", "仓库管理员"},
                {"销售客服", "20", "销售代表", "客服专员", "导购"},
                {"家政保洁", "10", "保洁员", "保姆", "月嫂"},
        };
        int id = 100;
        for (int t = 0; t < dictionary.length; t++) {
            String typeId = String.valueOf(t + 1);
            TYPES.put(typeId, dictionary[t][0]);
            for (int n = 2; n < dictionary[t].length; n++) {
                NAMES.add(new Name(String.valueOf(++id), typeId, dictionary[t][n], Integer.parseInt(dictionary[t][1])));
            }
        }
    }

    private Jobs() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("authc/api/position/get_position_type", r -> {
            List<Object> list = new ArrayList<>();
            TYPES.forEach((id, name) -> list.add(map("id", id, "typeName", name)));
            return list;
        });
        backend.route("authc/api/position/findlist", r -> {
            String type = r.opt("positionTypeId", null);
            if (type != null && !TYPES.containsKey(type)) {
                throw new Backend.Refusal("职位类型不存在");
            }
            List<Name> list = new ArrayList<>();
            for (Name n : NAMES) {
                if (type == null || type.equals(n.typeId)) {
                    list.add(n);
                }
            }
            return list;
        });
        backend.route("authc/api/position/find", r -> {
            String key = r.get("positionName").trim();
            List<Name> list = new ArrayList<>();
            for (Name n : NAMES) {
                if (n.positionName.contains(key)) {
                    list.add(n);
                }
            }
            return list;
        });

        backend.route("authc/c/position/select_job_intention", r -> {
            List<Store.Intention> list = new ArrayList<>();
            for (Store.Intention i : store.intentions) {
                if (r.user.userId.equals(i.userId)) {
                    list.add(i);
                }
            }
            return list;
        });
        backend.route("authc/c/position/insert_job", r -> {
            Name name = name(r.get("positionId"));
            String jobType = r.get("jobType");
            if (!jobType.equals("1") && !jobType.equals("2")) {
                throw new Backend.Refusal("求职类型不存在");
            }
            salaries(r.get("minSalary"), r.get("maxSalary"));
            for (Store.Intention i : store.intentions) {
                if (r.user.userId.equals(i.userId) && name.id.equals(i.positionId)) {
                    throw new Backend.Refusal("已添加过该职位的求职意向");
                }
            }
            Store.Intention i = new Store.Intention();
            i.id = store.newId();
            i.userId = r.user.userId;
            i.positionId = name.id;
            i.posttionName = name.positionName;
            i.jobType = jobType;
            i.workingCityId = r.get("workingCityId");
            i.workingCityName = r.get("workingCityName");
            i.minSalary = r.get("minSalary");
            i.maxSalary = r.get("maxSalary");
            i.longitude = r.opt("longitude", null);
            i.latitude = r.opt("latitude", null);
            store.intentions.add(i);
            return "添加成功";
        });
        backend.route("authc/c/position/delete_job", r -> {
            for (Store.Intention i : store.intentions) {
                if (r.get("id").equals(i.id) && r.user.userId.equals(i.userId)) {
                    store.intentions.remove(i);
                    return "已删除";
                }
            }
            throw new Backend.Refusal("求职意向不存在");
        });

        backend.route("authc/c/position/list", r -> {
            String positionId = r.opt("positionId", null), cityId = r.opt("cityId", null);
            String countryId = r.opt("countryId", null), jobType = r.opt("jobType", null);
            long now = System.currentTimeMillis();
            List<Store.Position> found = new ArrayList<>();
            for (Store.Position p : store.positions) {
                if (p.status == 2 && (positionId == null || positionId.equals(p.positionId))
                        && (cityId == null || cityId.equals(p.cityId)) && (countryId == null || countryId.equals(p.countryId))
                        && (jobType == null || jobType.equals(String.valueOf(p.positionNature)))) {
                    found.add(p);
                }
            }
            // Newest first; positions placed on top now lead, by their rank, except for 智能排序 (refsh=1).
            found.sort(Comparator.comparingLong(p -> -p.createTime));
            if (!"1".equals(r.opt("refsh", null))) {
                found.sort(Comparator.comparingInt(p -> p.topRankingId != null && p.topStart <= now && now <= p.topEnd
                        ? Employer.RANKS.get(p.topRankingId)[0] : Integer.MAX_VALUE));
            }
            if (r.opt("latitude", null) != null) {
                double lat = Double.parseDouble(r.get("latitude")), lng = Double.parseDouble(r.get("longitude"));
                found.sort(Comparator.comparingDouble(p -> distance(p, lat, lng)));
            } else if ("1".equals(r.opt("recommend", null))) {
                // Recommended: positions the caller's intentions or résumé name come first.
                found.sort(Comparator.comparing(p -> !wanted(store, r.user, p.positionId)));
            }
            List<Object> rows = new ArrayList<>();
            for (Store.Position p : found) {
                rows.add(position(store, p, r.user));
            }
            return page(r, rows);
        });
        backend.route("authc/c/position/select_id", r -> position(store, store.position(r.get("id")), r.user));
        backend.route("authc/c/position/select_position_list_by", r -> {
            String userId = store.user(r.get("userId")).userId;
            List<Object> rows = new ArrayList<>();
            for (Store.Position p : store.positions) {
                if (userId.equals(p.userId) && p.status == 2) {
                    rows.add(0, position(store, p, r.user));
                }
            }
            return rows;
        });

        // Favourites: type 1 a candidate (by user id), type 2 a position.
        backend.route("authc/api/business/click_collect", r -> {
            String type = r.get("type"), dataId = r.get("dataId");
            if (type.equals("1")) {
                store.user(dataId);
            } else if (type.equals("2")) {
                store.position(dataId);
            } else {
                throw new Backend.Refusal("收藏类型不存在");
            }
            if (favourite(store, r.user, type, dataId) != null) {
                throw new Backend.Refusal("已收藏");
            }
            Store.Favourite f = new Store.Favourite();
            f.id = store.newId();
            f.userId = r.user.userId;
            f.type = type;
            f.dataId = dataId;
            store.favourites.add(f);
            return f.id;
        });
        backend.route("authc/api/business/cancel_collection", r -> {
            for (Store.Favourite f : store.favourites) {
                if (r.get("id").equals(f.id) && r.user.userId.equals(f.userId)) {
                    store.favourites.remove(f);
                    return "已取消收藏";
                }
            }
            throw new Backend.Refusal("收藏不存在");
        });
        backend.route("authc/api/business/collections_list", r -> {
            // An employer's favourites are candidates, a job seeker's positions.
            String type = r.user.isRecruiter() ? "1" : "2";
            List<Object> rows = new ArrayList<>();
            for (Store.Favourite f : store.favourites) {
                if (!r.user.userId.equals(f.userId) || !type.equals(f.type)) {
                    continue;
                }
                if (type.equals("1")) {
                    Store.User u = store.user(f.dataId);
                    Store.Resume resume = store.resumes.getOrDefault(u.userId, new Store.Resume());
                    rows.add(0, map("id", f.id, "userId", u.userId, "userName", u.userName, "headImg", u.headImg,
                            "positionName", resume.positionName, "experiencesValue", resume.experience,
                            "salaryRequirements", resume.dalary));
                } else {
                    Store.Position p = find(store, f.dataId);
                    if (p != null) {
                        Store.User employer = store.user(p.userId);
                        rows.add(0, map("id", f.id, "userId", p.userId, "positionId", p.id,
                                "userName", employer.userName, "headImg", employer.headImg,
                                "enterpriseName", enterprise(store, p.userId).enterpriseName, "positionName", p.positionName,
                                "experiencesValue", Employer.EXPERIENCES.get(p.experienceId),
                                "salaryRequirements", p.minSalary + "-" + p.maxSalary));
                    }
                }
            }
            return page(r, rows);
        });

        backend.route("authc/c/position/select_interview", r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Interview i : store.interviews) {
                Store.Position p = r.user.userId.equals(i.seekerId) && i.status != 0 ? find(store, i.positionId) : null;
                if (p != null) {
                    Store.User employer = store.user(i.employerId);
                    // An accepted interview whose time has passed has lapsed.
                    int status = i.status == 1 && i.interviewTime.compareTo(Store.now()) < 0 ? 6 : i.status;
                    rows.add(0, map("positionId", p.id, "userId", employer.userId, "userName", employer.userName,
                            "headImg", employer.headImg, "enterpriseName", enterprise(store, p.userId).enterpriseName,
                            "positionName", p.positionName, "experiencesValue", Employer.EXPERIENCES.get(p.experienceId),
                            "salaryRequirements", p.minSalary + "-" + p.maxSalary, "interviewTime", i.interviewTime,
                            "status", status));
                }
            }
            return rows;
        });

        // One résumé per job seeker, kept under the user's id.
        backend.route("authc/c/position/find_detail", r -> store.resumes.getOrDefault(r.user.userId, new Store.Resume()));
        backend.route("authc/c/position/insert_curriculum", r -> {
            Name name = name(r.get("positionId"));
            Store.Resume resume = store.resumes.get(r.user.userId);
            if (resume == null) {
                resume = new Store.Resume();
                resume.id = store.newId();
                resume.userId = r.user.userId;
            }
            resume.age = r.get("age");
            resume.experience = r.get("experience");
            resume.dalary = r.get("dalary");
            resume.introduction = r.get("introduction");
            resume.address = r.opt("address", "");
            resume.positionId = name.id;
            resume.positionName = name.positionName;
            resume.audioFrequency = r.opt("audioFrequency", resume.audioFrequency);
            // The screen leaves the key out when no experience is left.
            String experiences = r.opt("emExperienceList", "[]");
            resume.emExperienceList = new ArrayList<>(Arrays.asList(Backend.GSON.fromJson(experiences, Store.Experience[].class)));
            store.resumes.put(r.user.userId, resume);
            return "提交成功";
        });
    }

    /** The dictionary name with the given id. */
    static Name name(String id) {
        for (Name n : NAMES) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        throw new Backend.Refusal("职位不存在");
    }

    /** A position as zhiwei_Bean reads it: with its employer's company and whether the caller favours it. */
    static Map<String, Object> position(Store store, Store.Position p, Store.User caller) {
        Map<String, Object> bean = Employer.bean(p);
        Store.Enterprise e = enterprise(store, p.userId);
        Store.User employer = store.user(p.userId);
        Store.Favourite f = favourite(store, caller, "2", p.id);
        bean.putAll(map("enterpriseName", e.enterpriseName, "financingStatus", "", "num", text(e.num),
                "industry", text(e.industryValue), "introduce", text(e.introduce), "businessAddress", text(e.businessAddress),
                "corporateStyle", String.join("|", e.corporateStyles), "headImg", employer.headImg,
                "nickName", employer.userName, "collections", f != null, "collectionsId", f == null ? null : f.id));
        return bean;
    }

    private static Store.Enterprise enterprise(Store store, String userId) {
        return store.enterprises.getOrDefault(userId, new Store.Enterprise());
    }

    private static Store.Favourite favourite(Store store, Store.User user, String type, String dataId) {
        for (Store.Favourite f : store.favourites) {
            if (user.userId.equals(f.userId) && type.equals(f.type) && dataId.equals(f.dataId)) {
                return f;
            }
        }
        return null;
    }

    private static Store.Position find(Store store, String id) {
        for (Store.Position p : store.positions) {
            if (id.equals(p.id)) {
                return p;
            }
        }
        return null;
    }

    /** Whether one of the user's intentions or the résumé names the dictionary position. */
    private static boolean wanted(Store store, Store.User user, String positionId) {
        for (Store.Intention i : store.intentions) {
            if (user.userId.equals(i.userId) && Objects.equals(positionId, i.positionId)) {
                return true;
            }
        }
        Store.Resume resume = store.resumes.get(user.userId);
        return resume != null && Objects.equals(positionId, resume.positionId);
    }

    /** Positions without a place come last. */
    private static double distance(Store.Position p, double lat, double lng) {
        if (p.latitude == null || p.longitude == null) {
            return Double.MAX_VALUE;
        }
        return Backend.distance(lat, lng, Double.parseDouble(p.latitude), Double.parseDouble(p.longitude));
    }

    private static void salaries(String min, String max) {
        try {
            if (Integer.parseInt(min) > Integer.parseInt(max)) {
                throw new Backend.Refusal("最低薪资不能高于最高薪资");
            }
        } catch (NumberFormatException e) {
            throw new Backend.Refusal("薪资请填写整数");
        }
    }

    private static String text(String value) {
        return Objects.toString(value, "");
    }
}
