// Part of the backend stand-in: chat: résumé delivery, interview invitations and answers, a user's role, whether two users may chat.
package backend;

final class Chat {
    private Chat() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("authc/c/position/delivery", r -> {
            Store.Position p = store.position(r.get("positionId"));
            if (p.status != 2) {
                throw new Backend.Refusal("该职位已停止招聘");
            }
            if (!store.resumes.containsKey(r.user.userId)) {
                throw new Backend.Refusal("请先完善简历");
            }
            for (Store.Delivery d : store.deliveries) {
                if (p.id.equals(d.positionId) && r.user.userId.equals(d.seekerId) && !d.deleted) {
                    throw new Backend.Refusal("您已投递过该职位");
                }
            }
            Store.Delivery d = new Store.Delivery();
            d.id = store.newId();
            d.positionId = p.id;
            d.seekerId = r.user.userId;
            d.employerId = p.userId;
            d.time = System.currentTimeMillis();
            store.deliveries.add(d);
            store.message(p.userId, r.user.userName + "投递了职位「" + p.positionName + "」的简历");
            return d.id;
        });
        // The chat names the position by the candidate's wanted position (a dictionary id): the
        // invitation is for the caller's open position of that name.
        backend.route("authc/c/position/send_invitation", r -> {
            Store.User seeker = store.user(r.get("toUserId"));
            String time = r.get("interviewTime");
            Store.Position position = null;
            for (Store.Position p : store.positions) {
                if (r.user.userId.equals(p.userId) && p.status == 2 && r.get("positionId").equals(p.positionId)) {
                    position = p;
                }
            }
            if (position == null) {
                throw new Backend.Refusal("您没有在招的该职位");
            }
            Store.Interview i = new Store.Interview();
            i.id = store.newId();
            i.positionId = position.id;
            i.seekerId = seeker.userId;
            i.employerId = r.user.userId;
            i.interviewTime = time;
            store.interviews.add(i);
            // The chat card keeps this JSON: pId is what accepting sends back.
            return Backend.GSON.toJson(Backend.map("pId", i.id, "positionId", position.id, "content", time));
        });
        backend.route("authc/c/position/invitation", r -> {
            for (Store.Interview i : store.interviews) {
                if (r.get("pId").equals(i.id) && r.user.userId.equals(i.seekerId)) {
                    if (i.status != 0) {
                        throw new Backend.Refusal("该邀请已处理");
                    }
                    String name = store.position(i.positionId).positionName;
                    i.status = 1;
                    store.message(i.employerId, r.user.userName + "接受了职位「" + name + "」的面试邀请，面试时间：" + i.interviewTime);
                    return "已接受";
                }
            }
            throw new Backend.Refusal("邀请不存在");
        });
        backend.route("authc/c/position/check_the_page", r -> store.user(r.get("forUserId")).identificationKey);
        // Anyone may chat with another user, not with themselves.
        backend.route("authc/api/message/can_we_chat", r -> !store.user(r.get("toUserId")).userId.equals(r.user.userId));
    }
}
