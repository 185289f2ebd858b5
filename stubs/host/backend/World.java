// Stand-in for the app's back-end server (test scope): the data it keeps, in memory only.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class World {

    public static class Company {
        public String id;
        public String name;
        public String inviteCode;
        public String serviceTel = "400-000-0000";
        public String protocol = "用户协议：租车前请完成实名认证，按时还车。";
        public String memberFee = "500.00";
    }

    public static class User {
        public String id;
        public String phone;
        /** The password exactly as the app sends it. */
        public String password;
        public String name = "";
        public String companyId;
        /** 0 to fill in, 1 verified, 2 rejected, 3 under review (identityApprove). */
        public String identityApprove = "0";
        public String idCardNo = "";
        public String driverLicenseNo = "";
        public String idCardImg = "";
        public String driverLicenseImg = "";
        public String identityCardUrl = "";
        public String recommendCode = "";
        public String serviceCityId = "";
        public String imgpath = "";
        public double balance;
        public double activeMoney;
        /** 1 = member (deposit paid). */
        public int memberType;
        public double paidMemberFee;
        public boolean depositRefundAsked;
        /** An enterprise customer (customer/isCompanyCustomer). */
        public boolean companyCustomer;
        public int points;
        public long pwdTimestamp = System.currentTimeMillis();
    }

    public static class City {
        public int id;
        public String name;
        public double lat;
        public double lng;
    }

    public static class Park {
        public int id;
        public int cityId;
        public String name;
        public String address;
        public double lat;
        public double lng;
        /** Return area radius in metres (parktype 1, a circle). */
        public int radius = 500;
    }

    public static class Option {
        public String id;
        public String name;
        public String money;
        public String type;

        Option(String id, String name, String money, String type) {
            this.id = id;
            this.name = name;
            this.money = money;
            this.type = type;
        }
    }

    public static class Car {
        public String id;
        public int parkId;
        public String plate;
        public String model;
        public String color = "白色";
        /** Start price, charged at least once per order. */
        public double price;
        public double minutePrice;
        public double kmsPrice;
        public String battery = "90";
        public String range = "200";
        public double lat;
        public double lng;
        /** "free", "booked", "rented", "off" (out of service). */
        public String state = "free";
        public String sn;
        public String idc;
        public boolean locked = true;
        /**
         * Set when the car is controlled over Bluetooth: its password, and the command for each control type
         * ("1" unlock, "2" lock, "3" return, "4" find; "8" the unlock that starts the rental). The server
         * controls a type that has no command itself.
         */
        public String blePwd;
        public java.util.Map<String, String> bleCommands = new java.util.HashMap<String, String>();
        public List<Option> insurance = new ArrayList<Option>();
        public List<Option> services = new ArrayList<Option>();
    }

    public static class Order {
        public String id;
        public String customerId;
        public String carId;
        public String isPersonal = "0";
        public int isEnterprise;
        /** 0 booked, 10 picked up / in use, 20 returned, 30 to pay, 40 cancelled, 50 paid, 60 closed. */
        public int status;
        public long createMs;
        public long pickupMs;
        public long returnMs;
        public long payMs;
        public double mileage;
        public String couponId = "";
        public double couponMoney;
        public double extraMoney;
        /** Computed at return, then fixed. */
        public double cost = -1;
        public double toPay;
        /** Taken from the account balances at confirmPayment. */
        public double balancePaid;
        public String subOrderId = "";
        public double subMoney;
        public boolean firstUnlockDone;
    }

    public static class Coupon {
        public String id;
        public String customerId;
        public String code;
        public double money;
        public long startMs;
        public long endMs;
        public boolean used;
        public String remark = "";
    }

    /** A coupon code that the server hands out once per customer on coupon/exchange. */
    public static class CouponCode {
        public String code;
        public double money;
        public int days = 30;
    }

    public static class CouponRule {
        public String id;
        public double money;
        public int points;
    }

    public static class Invoice {
        public String customerId;
        public String money;
        public String address;
        public String contacts;
        public String inname;
        public String mobile;
        public String postalCode;
        public String taxpayerNo;
        public String isopen = "0";
    }

    public static class Message {
        public String id;
        public String customerId;
        public String title;
        public String content;
        public long sendMs;
        public boolean read;
    }

    public static class Payment {
        public String customerId;
        public double money;
        public long ms;
        /** "1" top-up, "2" spending. */
        public String type;
        public String mode;
    }

    public static class Withdraw {
        public String customerId;
        public double money;
        public long ms;
        public int state;
        public String memo;
        public String checkmemo = "";
    }

    public static class Advert {
        public String imagesType;
        public String title;
        public String link;
        public String image;
        public long createMs = System.currentTimeMillis();
    }

    public static class Package {
        public String id;
        public String ttb;
        public String price;
        public String showePric;
    }

    public final List<Company> companies = new ArrayList<Company>();
    public final List<User> users = new ArrayList<User>();
    public final List<City> cities = new ArrayList<City>();
    public final List<Park> parks = new ArrayList<Park>();
    public final List<Car> cars = new ArrayList<Car>();
    public final List<Order> orders = new ArrayList<Order>();
    public final List<Coupon> coupons = new ArrayList<Coupon>();
    public final List<CouponCode> couponCodes = new ArrayList<CouponCode>();
    public final List<CouponRule> couponRules = new ArrayList<CouponRule>();
    public final List<Invoice> invoices = new ArrayList<Invoice>();
    public final List<Message> messages = new ArrayList<Message>();
    public final List<Payment> payments = new ArrayList<Payment>();
    public final List<Withdraw> withdrawals = new ArrayList<Withdraw>();
    public final List<Advert> adverts = new ArrayList<Advert>();
    public final List<Package> packages = new ArrayList<Package>();
    /** SMS codes given out, by phone. */
    public final java.util.Map<String, String> smsCodes = new java.util.HashMap<String, String>();
    /** Payments handed to a payment service, by orderSn: what happens when the service reports paid. */
    public final java.util.Map<String, Runnable> pending = new java.util.LinkedHashMap<String, Runnable>();
    private int seq = 1000;

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    public User userById(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public Company companyById(String id) {
        for (Company c : companies) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public Company companyByCode(String code) {
        for (Company c : companies) {
            if (c.inviteCode.equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    public City city(int id) {
        for (City c : cities) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Park park(int id) {
        for (Park p : parks) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public Car car(String id) {
        for (Car c : cars) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    public Order orderBySub(String subOrderId) {
        for (Order o : orders) {
            if (o.subOrderId.equals(subOrderId) && subOrderId.length() > 0) {
                return o;
            }
        }
        return null;
    }

    /** Minutes billed: from pick-up to return (or now), at least 1. */
    public static long minutes(Order o) {
        if (o.pickupMs == 0) {
            return 0;
        }
        long end = o.returnMs != 0 ? o.returnMs : System.currentTimeMillis();
        return Math.max(1, (end - o.pickupMs + 59999) / 60000);
    }

    public double minuteMoney(Order o) {
        return minutes(o) * car(o.carId).minutePrice;
    }

    public double mileageMoney(Order o) {
        return o.mileage * car(o.carId).kmsPrice;
    }

    /** The cost of the ride so far: the larger of the start price and time plus distance, plus options. */
    public double cost(Order o) {
        if (o.cost >= 0) {
            return o.cost;
        }
        if (o.pickupMs == 0) {
            return 0;
        }
        Car car = car(o.carId);
        return Math.max(car.price, minuteMoney(o) + mileageMoney(o)) + o.extraMoney;
    }

    /** Distance in metres between two points. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    public static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    public void pay(User u, double money, String type, String mode) {
        Payment p = new Payment();
        p.customerId = u.id;
        p.money = money;
        p.ms = System.currentTimeMillis();
        p.type = type;
        p.mode = mode;
        payments.add(p);
    }

    /** Records a spending (type "2") paid this way; points follow the money. */
    public void spend(User u, double money, String mode) {
        pay(u, money, "2", mode);
        u.points += (int) money;
    }

    /** Seeds one company, one service city with two parks and three cars, coupon codes, rules, packages. */
    void seed() {
        Company c = new Company();
        c.id = "1";
        c.name = "示例出行";
        c.inviteCode = "R3U";
        companies.add(c);

        City city = new City();
        city.id = 1;
        city.name = "示例市";
        city.lat = 31.2304;
        city.lng = 121.4737;
        cities.add(city);

        Park p1 = new Park();
        p1.id = 1;
        p1.cityId = 1;
        p1.name = "中心站";
        p1.address = "示例市中心路1号";
        p1.lat = 31.2304;
        p1.lng = 121.4737;
        parks.add(p1);
        Park p2 = new Park();
        p2.id = 2;
        p2.cityId = 1;
        p2.name = "东站";
        p2.address = "示例市东路8号";
        p2.lat = 31.2350;
        p2.lng = 121.4900;
        parks.add(p2);

        addCar("1", p1, "沪A00001", "小型电动车", 10, 0.5, 1);
        addCar("2", p1, "沪A00002", "小型电动车", 10, 0.5, 1);
        addCar("3", p2, "沪A00003", "舒适电动车", 15, 0.8, 1.5);
        // 沪A00003 is opened, locked and found over Bluetooth (its device id is its idc, IDC00003);
        // it is returned through the server.
        Car ble = car("3");
        ble.blePwd = "123456";
        ble.bleCommands.put("8", "B0A04");
        ble.bleCommands.put("1", "B0A01");
        ble.bleCommands.put("2", "B0A02");
        ble.bleCommands.put("4", "B0A03");

        CouponCode code = new CouponCode();
        code.code = "WELCOME10";
        code.money = 10;
        couponCodes.add(code);

        CouponRule rule = new CouponRule();
        rule.id = "1";
        rule.money = 5;
        rule.points = 50;
        couponRules.add(rule);
        CouponRule rule2 = new CouponRule();
        rule2.id = "2";
        rule2.money = 10;
        rule2.points = 100;
        couponRules.add(rule2);

        Package pk = new Package();
        pk.id = "1";
        pk.ttb = "100";
        pk.price = "90";
        pk.showePric = "¥90";
        packages.add(pk);
        Package pk2 = new Package();
        pk2.id = "2";
        pk2.ttb = "300";
        pk2.price = "250";
        pk2.showePric = "¥250";
        packages.add(pk2);
    }

    private void addCar(String id, Park park, String plate, String model, double price, double minutePrice,
            double kmsPrice) {
        Car car = new Car();
        car.id = id;
        car.parkId = park.id;
        car.plate = plate;
        car.model = model;
        car.price = price;
        car.minutePrice = minutePrice;
        car.kmsPrice = kmsPrice;
        car.lat = park.lat + 0.0003 * cars.size();
        car.lng = park.lng + 0.0002 * cars.size();
        car.sn = "SN0000" + id;
        car.idc = "IDC0000" + id;
        car.insurance.add(new Option("11", "基础保险", "10.00", "0"));
        car.insurance.add(new Option("12", "不计免赔", "2.00", "0"));
        car.services.add(new Option("21", "车内清洁", "5.00", "1"));
        cars.add(car);
    }
}
