// Part of the backend stand-in: accounts: SMS codes, register, login, password reset, WeChat binding, role switch, profile, feedback, uploads, and the user's own info (myinfo).
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public final class Account {
    /** A feedback message and the URLs of its uploaded images. */
    public static class Feedback {
        public String userId;
        public String content;
        public List<String> images = new ArrayList<>();
        public String createTime;
    }

    private static final List<String> KEYS = Arrays.asList(
            "login_sms_key_", "registerUser_", "resetPassword_", "bindingMobile_", "updatePhone_");
    private static final List<String> ROLES = Arrays.asList("Recruiter", "JobSeekers");
    private static final Map<String, String> AUTH_TYPES = Map.of(
            "IndividualRecruiter", "个人招聘者", "SelfEmployedPerson", "个体工商户", "Enterprise", "企业");

    /** One backend's codes (key + phone -> code), WeChat profiles (openId -> nickName, headImg) and feedback. */
    private static class State {
        final Map<String, String> codes = new HashMap<>();
        final Map<String, String[]> profiles = new HashMap<>();
        final List<Feedback> feedback = new ArrayList<>();
    }

    private static final Map<Backend, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Random RANDOM = new Random();

    private Account() {
    }

    private static State of(Backend backend) {
        return STATES.computeIfAbsent(backend, b -> new State());
    }

    /** The code last texted to the phone for the key, or null (what the user reads off the message). */
    public static String code(Backend backend, String key, String phone) {
        synchronized (backend.store) {
            return of(backend).codes.get(key + phone);
        }
    }

    /** The feedback the backend keeps, oldest first. */
    public static List<Feedback> feedback(Backend backend) {
        synchronized (backend.store) {
            return new ArrayList<>(of(backend).feedback);
        }
    }

    static void register(Backend backend) {
        Store store = backend.store;
        State state = of(backend);

        backend.route("pub/api/user/sms_code", request -> {
            String phone = request.get("mobile");
            String key = request.get("key");
            if (!KEYS.contains(key)) {
                throw new Backend.Refusal("参数错误 key");
            }
            if (!phone.matches("1\\d{10}")) {
                throw new Backend.Refusal("请输入正确的手机号");
            }
            boolean known = store.byPhone(phone) != null;
            if (known && (key.equals("registerUser_") || key.equals("updatePhone_"))) {
                throw new Backend.Refusal("该手机号已注册");
            }
            if (!known && (key.equals("login_sms_key_") || key.equals("resetPassword_"))) {
                throw new Backend.Refusal("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            state.codes.put(key + phone, code);
            Backend.log("SMS to " + phone + ": " + code);
            return null;
        });

        backend.route("pub/api/user/register", request -> {
            String phone = request.get("phone");
            checkCode(state, "registerUser_", phone, request.get("smsCode"));
            String password = passwords(request);
            if (store.byPhone(phone) != null) {
                throw new Backend.Refusal("该手机号已注册");
            }
            String invitation = request.opt("invitationCode", null);
            Store.User inviter = invitation == null ? null : store.users.values().stream()
                    .filter(u -> invitation.equals(u.invitationCode)).findFirst()
                    .orElseThrow(() -> new Backend.Refusal("邀请码不存在"));
            state.codes.remove("registerUser_" + phone);
            Store.User user = store.newUser(phone);
            user.password = password;
            user.inviterId = inviter == null ? null : inviter.userId;
            return null;
        });

        backend.route("pub/api/user/login", request -> {
            String phone = request.get("phone");
            String identity = request.get("identity");
            if (!ROLES.contains(identity)) {
                throw new Backend.Refusal("请选择身份");
            }
            Store.User user = store.byPhone(phone);
            switch (request.get("loginType")) {
                case "1":
                    if (user == null || !request.get("password").equals(user.password)) {
                        throw new Backend.Refusal("手机号或密码错误");
                    }
                    break;
                case "2":
                    checkCode(state, "login_sms_key_", phone, request.get("smsMsg"));
                    if (user == null) {
                        throw new Backend.Refusal("该手机号未注册");
                    }
                    state.codes.remove("login_sms_key_" + phone);
                    break;
                case "3":
                    if (user == null || !request.get("openId").equals(user.openId)) {
                        throw new Backend.Refusal("该微信未绑定此手机号");
                    }
                    break;
                default:
                    throw new Backend.Refusal("参数错误 loginType");
            }
            user.identificationKey = identity;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("userId", user.userId);
            answer.put("userSgn", user.userSgn);
            answer.put("identificationKey", user.identificationKey);
            answer.put("token", store.signIn(user));
            answer.put("phone", user.phone);
            return answer;
        });

        backend.route("pub/api/user/reset_password", request -> {
            String phone = request.get("phone");
            checkCode(state, "resetPassword_", phone, request.get("smsCode"));
            String password = passwords(request);
            Store.User user = store.byPhone(phone);
            if (user == null) {
                throw new Backend.Refusal("该手机号未注册");
            }
            state.codes.remove("resetPassword_" + phone);
            user.password = password;
            return null;
        });

        // WeChat sign-in: keeps the WeChat profile and tells whether the openId has a phone yet.
        backend.route("pub/api/user/save", request -> {
            String openId = request.get("openId");
            state.profiles.put(openId, new String[]{request.opt("nickName", ""), request.opt("headImg", "")});
            Map<String, Object> answer = new LinkedHashMap<>();
            Store.User bound = null;
            for (Store.User user : store.users.values()) {
                if (openId.equals(user.openId)) {
                    bound = user;
                }
            }
            answer.put("checkPhone", bound == null);
            answer.put("phone", bound == null ? null : bound.phone);
            return answer;
        });

        // Binds the openId to the phone; a new phone becomes a user named after the WeChat profile.
        backend.route("pub/api/user/binding_mobile", request -> {
            String phone = request.get("mobile");
            String openId = request.get("openId");
            checkCode(state, "bindingMobile_", phone, request.get("smsCode"));
            Store.User user = store.byPhone(phone);
            if (user != null && user.openId != null && !user.openId.equals(openId)) {
                throw new Backend.Refusal("该手机号已绑定其他微信");
            }
            if (user == null) {
                user = store.newUser(phone);
                String[] profile = state.profiles.get(openId);
                if (profile != null) {
                    user.userName = profile[0];
                    user.headImg = profile[1];
                }
            }
            state.codes.remove("bindingMobile_" + phone);
            user.openId = openId;
            return null;
        });

        backend.route("authc/api/business/switch_user", request -> {
            String key = request.get("identificationKey");
            if (!ROLES.contains(key)) {
                throw new Backend.Refusal("请选择身份");
            }
            request.user.identificationKey = key;
            return null;
        });

        // optionType 1: name and head image; 2: the phone, with a code sent to the new phone.
        backend.route("authc/api/business/update_user", request -> {
            Store.User user = request.user;
            switch (request.get("optionType")) {
                case "1":
                    user.userName = request.get("nickName");
                    user.headImg = request.opt("headImage", user.headImg);
                    break;
                case "2":
                    String phone = request.get("phone");
                    checkCode(state, "updatePhone_", phone, request.get("code"));
                    if (store.byPhone(phone) != null) {
                        throw new Backend.Refusal("该手机号已注册");
                    }
                    state.codes.remove("updatePhone_" + phone);
                    user.phone = phone;
                    store.signOut(user);
                    break;
                default:
                    throw new Backend.Refusal("参数错误 optionType");
            }
            return null;
        });

        backend.route("authc/api/business/feed_back", request -> {
            Feedback feedback = new Feedback();
            feedback.userId = request.user.userId;
            feedback.content = request.get("content");
            String urls = request.opt("feedBackUrl", null);
            if (urls != null) {
                feedback.images = Backend.GSON.fromJson(urls, new TypeToken<List<String>>() {}.getType());
            }
            feedback.createTime = Store.now();
            state.feedback.add(feedback);
            return null;
        });

        backend.route("authc/api/video/upload", request -> {
            if (request.file == null) {
                throw new Backend.Refusal("请选择文件");
            }
            return backend.saveFile(request.fileName, request.file);
        });

        // The "me" pages: counts in the caller's current role.
        backend.route("authc/api/business/find", request -> {
            Store.User user = request.user;
            boolean recruiter = user.isRecruiter();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", user.userId);
            info.put("userName", user.userName);
            info.put("headImg", user.headImg);
            info.put("phone", user.phone);
            info.put("countInterview", store.interviews.stream().filter(i -> i.status == 1
                    && user.userId.equals(recruiter ? i.employerId : i.seekerId)).count());
            info.put("countCollections", store.favourites.stream().filter(f -> user.userId.equals(f.userId)
                    && (recruiter ? "1" : "2").equals(f.type)).count());
            info.put("countResume", store.deliveries.stream().filter(d -> !d.deleted && user.userId.equals(d.employerId)).count());
            info.put("allCurrency", user.currency);
            info.put("isCertified", user.isCertified);
            info.put("isCertifiedsr", user.isCertified == 1 ? "已认证" : "未认证");
            info.put("authenticationTypeSr", AUTH_TYPES.getOrDefault(String.valueOf(user.authenticationType), ""));
            info.put("member", user.memberUntil > System.currentTimeMillis());
            return info;
        });
    }

    // Refuses unless the code is the one last texted to the phone for this key.
    private static void checkCode(State state, String key, String phone, String code) {
        if (!code.equals(state.codes.get(key + phone))) {
            throw new Backend.Refusal("验证码错误");
        }
    }

    // The new password, once both entries match.
    private static String passwords(Backend.Request request) {
        String password = request.get("password");
        if (!password.equals(request.get("checkPassword"))) {
            throw new Backend.Refusal("两次输入的密码不一致");
        }
        return password;
    }
}
