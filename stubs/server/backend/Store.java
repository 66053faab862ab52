// Part of the backend stand-in: the data the areas share (users and their sessions, positions,
// résumés, favourites, deliveries, interviews, orders, coins, messages, companies), kept in memory.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
        public String inviterId;
        public int currency;
        public int commission;
        public int isCertified;
        public String authenticationType = "";
        public long memberUntil;

        public boolean isRecruiter() {
            return "Recruiter".equals(identificationKey);
        }
    }

    /** A position an employer publishes; status 1 awaits payment, 2 is open, 3 closed. */
    public static class Position {
        public String id;
        public String userId;
        public String positionId;
        public String positionName;
        public String minSalary;
        public String maxSalary;
        public String provinceId;
        public String provinceName;
        public String cityId;
        public String cityName;
        public String countryId;
        public String countryName;
        public String address;
        public String latitude;
        public String longitude;
        public String experienceId;
        public String education;
        public int settlementMethod;
        public int positionNature;
        public String exhibitionTimeId;
        public String jobDescription;
        public String audioFrequency;
        public int status = 1;
        public long createTime;
        public long topStart;
        public long topEnd;
        public String topRankingId;
    }

    /** A job seeker's résumé, one per user. */
    public static class Resume {
        public String id;
        public String userId;
        public String age;
        public String experience;
        public String dalary;
        public String positionId;
        public String positionName;
        public String introduction;
        public String address;
        public String audioFrequency;
        public List<Experience> emExperienceList = new ArrayList<>();
    }

    public static class Experience {
        public String corporateName;
        public String fromTimeStr;
        public String toTimeStr;
        public String description;
    }

    /** A job seeker's wish: jobType 1 temporary, 2 long-term. */
    public static class Intention {
        public String id;
        public String userId;
        public String positionId;
        public String posttionName;
        public String jobType;
        public String workingCityId;
        public String workingCityName;
        public String minSalary;
        public String maxSalary;
        public String longitude;
        public String latitude;
    }

    /** type 1: a candidate (dataId = user id); type 2: a position (dataId = position id). */
    public static class Favourite {
        public String id;
        public String userId;
        public String type;
        public String dataId;
    }

    /** A résumé delivered to a position. */
    public static class Delivery {
        public String id;
        public String positionId;
        public String seekerId;
        public String employerId;
        public long time;
        public boolean deleted;
    }

    /** An interview invitation; status 0 invited, 1 accepted (waiting for the interview), 6 expired. */
    public static class Interview {
        public String id;
        public String positionId;
        public String seekerId;
        public String employerId;
        public String interviewTime;
        public int status;
    }

    /**
     * An order: payType "1" buys coins, "2" pays for a service (paymentType ReleaseTop,
     * MembershipRights, mass_messaging, TopPosition). onPaid runs once when it is paid.
     */
    public static class Order {
        public String id;
        public String userId;
        public String payType;
        public String paymentType;
        public String payObjId;
        public int price;
        public int currenyNum;
        public boolean paid;
        public String payMethod;
        public long createTime;
        public long payTime;
        public int isOpen;
        public transient Runnable onPaid;
    }

    /** One movement of a user's coins; flowType 1 in, 2 out. */
    public static class CoinFlow {
        public String userId;
        public String flow;
        public int flowType;
        public String price;
        public String createTime;
    }

    /** A system message to a user. */
    public static class Message {
        public String userId;
        public String centent;
        public String createTime;
    }

    /** An employer's company profile. */
    public static class Enterprise {
        public String userId;
        public String enterpriseName = "";
        public String peopleNumId;
        public String num;
        public String industry;
        public String industryValue;
        public String introduce;
        public String businessAddress;
        public String latitude;
        public String longitude;
        public String provinceId;
        public String provinceName;
        public String cityId;
        public String cityName;
        public String countryId;
        public String countryName;
        public List<String> corporateStyles = new ArrayList<>();
    }

    final Backend backend;
    public final List<Position> positions = new ArrayList<>();
    public final Map<String, Resume> resumes = new LinkedHashMap<>();
    public final List<Intention> intentions = new ArrayList<>();
    public final List<Favourite> favourites = new ArrayList<>();
    public final List<Delivery> deliveries = new ArrayList<>();
    public final List<Interview> interviews = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<CoinFlow> coinFlows = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<String, Enterprise> enterprises = new LinkedHashMap<>();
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

    public User user(String userId) {
        User user = users.get(userId);
        if (user == null) {
            throw new Backend.Refusal("用户不存在");
        }
        return user;
    }

    public Position position(String id) {
        for (Position position : positions) {
            if (position.id.equals(id)) {
                return position;
            }
        }
        throw new Backend.Refusal("职位不存在");
    }

    /** Writes a system message to the user (the messages list of the app). */
    public void message(String userId, String text) {
        Message message = new Message();
        message.userId = userId;
        message.centent = text;
        message.createTime = now();
        messages.add(message);
    }

    /** Moves coins: a positive amount in, a negative one out; refuses when the balance is short. */
    public void coins(User user, int amount, String flow) {
        if (user.currency + amount < 0) {
            throw new Backend.Refusal("可用场币不足");
        }
        user.currency += amount;
        CoinFlow record = new CoinFlow();
        record.userId = user.userId;
        record.flow = flow;
        record.flowType = amount >= 0 ? 1 : 2;
        record.price = String.valueOf(Math.abs(amount));
        record.createTime = now();
        coinFlows.add(record);
    }

    /** An open order of the user; onPaid runs once when the cashier completes it. */
    public Order newOrder(User user, String payType, String paymentType, String payObjId, int price, int coins,
                          Runnable onPaid) {
        Order order = new Order();
        order.id = newId();
        order.userId = user.userId;
        order.payType = payType;
        order.paymentType = paymentType;
        order.payObjId = payObjId;
        order.price = price;
        order.currenyNum = coins;
        order.createTime = System.currentTimeMillis();
        order.onPaid = onPaid;
        orders.add(order);
        return order;
    }

    public Order order(String id) {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        throw new Backend.Refusal("订单不存在");
    }

    /**
     * Completes an open order paid by the given method and runs what it pays for; the payer's inviter
     * earns a share of its coins as commission.
     */
    public void complete(Order order, String payMethod) {
        if (order.paid) {
            throw new Backend.Refusal("订单已支付");
        }
        order.paid = true;
        order.payMethod = payMethod;
        order.payTime = System.currentTimeMillis();
        User inviter = users.get(users.get(order.userId).inviterId);
        if (inviter != null) {
            inviter.commission += order.currenyNum * Money.COMMISSION / 100;
        }
        if (order.onPaid != null) {
            order.onPaid.run();
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
