// Part of the backend stand-in: the users, their sessions and ids, kept in memory. Each area's module
// keeps its own data beside it.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    /** A user of either role; identificationKey is "Recruiter" or "JobSeekers". */
    public static class User {
        public String userId;
        public String phone;
        public String password;
        public String openId;
        public String identificationKey = "JobSeekers";
        public String userName = "";
        public String headImg = "";
        public String token;
        public String userSgn;
        public String invitationCode;
        public int currency;
        public int commission;
        public int isCertified;
        public String authenticationType = "";
        public long memberUntil;

        public boolean isRecruiter() {
            return "Recruiter".equals(identificationKey);
        }
    }

    final Backend backend;
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    Store(Backend backend) {
        this.backend = backend;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public User newUser(String phone) {
        User user = new User();
        user.userId = newId();
        user.phone = phone;
        user.userSgn = "sig-" + user.userId;
        users.put(user.userId, user);
        return user;
    }

    public User byPhone(String phone) {
        for (User user : users.values()) {
            if (phone != null && phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    /** Starts a session: the user gets a new token that authc/ calls must carry. */
    public String signIn(User user) {
        if (user.token != null) {
            tokens.remove(user.token);
        }
        user.token = UUID.randomUUID().toString();
        tokens.put(user.token, user);
        return user.token;
    }

    public void signOut(User user) {
        tokens.remove(user.token);
        user.token = null;
    }

    User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public List<User> all() {
        return new ArrayList<>(users.values());
    }
}
