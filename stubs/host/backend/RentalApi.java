// Stand-in for the app's back-end server (test scope): cities, parks, cars, orders and car control.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class RentalApi {
    /** Minutes a booked car is held for pick-up. */
    static final long PICKUP_MINUTES = 15;

    private final BackendServer server;
    private final World w;

    RentalApi(BackendServer server) {
        this.server = server;
        this.w = server.world;
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put("city/gpsCityByBaidu", this::gpsCity);
        routes.put("city/getAllCity", this::allCities);
        routes.put("carRental/findParkinglot2", this::parkAreas);
        routes.put("vehicle/getParkingList", this::parkingList);
        routes.put("vehicle/getVehicleByParking", this::carList);
        routes.put("carRental/openPark", this::openParks);
        routes.put("order/submitNewOrder", this::submitOrder);
        routes.put("order/getOrderList", this::orderList);
        routes.put("order/getOrderDetail", this::orderDetail);
        routes.put("order/orderCancel", this::cancel);
        routes.put("operation/vehicleOperation", this::control);
        routes.put("vehicle/getBluetoothPwd", this::blePwd);
        routes.put("operation/devicebluetoothData", this::deviceData);
        routes.put("order/getPaymentDetailList", this::paymentDetail);
        routes.put("order/confirmPayment", this::confirmPayment);
        routes.put("order/getPriceDetail", this::priceDetail);
    }

    private World.User user(Req r) {
        String id = r.get("customerId");
        if (id.isEmpty()) {
            id = r.get("id");
        }
        return w.userById(id);
    }

    private Object gpsCity(Req r) {
        double lat = r.getDouble("lat", 0);
        double lng = r.getDouble("lng", 0);
        for (World.City c : w.cities) {
            if (World.distance(lat, lng, c.lat, c.lng) < 50000) {
                return Reply.ok(Reply.map("id", String.valueOf(c.id), "cityName", c.name));
            }
        }
        return Reply.fail("10006", "当前城市暂未开通服务");
    }

    private Object allCities(Req r) {
        List<Object> list = new ArrayList<Object>();
        for (World.City c : w.cities) {
            list.add(Reply.map("id", String.valueOf(c.id), "cityName", c.name));
        }
        return Reply.ok(Reply.map("list", list));
    }

    private List<World.Park> parksOf(Req r) {
        List<World.Park> list = new ArrayList<World.Park>();
        int cityId = r.getInt("cityId", -1);
        for (World.Park p : w.parks) {
            if (cityId == -1 || p.cityId == cityId) {
                list.add(p);
            }
        }
        return list;
    }

    private Object parkAreas(Req r) {
        List<Object> list = new ArrayList<Object>();
        for (World.Park p : parksOf(r)) {
            list.add(Reply.map("type", 1, "position", p.address, "name", p.name, "id", p.id, "parktype", 1,
                    "radius", String.valueOf(p.radius), "latitude", String.valueOf(p.lat), "longitude",
                    String.valueOf(p.lng), "list", Collections.<Object>singletonList(Reply.map("latitude",
                            String.valueOf(p.lat), "longitude", String.valueOf(p.lng)))));
        }
        return Reply.ok(list);
    }

    private int freeCars(World.Park p) {
        int n = 0;
        for (World.Car c : w.cars) {
            if (c.parkId == p.id && "free".equals(c.state)) {
                n++;
            }
        }
        return n;
    }

    private Object parkingList(Req r) {
        List<Object> list = new ArrayList<Object>();
        for (World.Park p : parksOf(r)) {
            list.add(Reply.map("id", p.id, "parktype", 1, "latitude", String.valueOf(p.lat), "longitude",
                    String.valueOf(p.lng), "rentCount", freeCars(p)));
        }
        return Reply.ok(Reply.map("parkingList", list));
    }

    private Object carList(Req r) {
        double lat = r.getDouble("latitude", 0);
        double lng = r.getDouble("longitude", 0);
        int parkId = r.getInt("parkingId", -1);
        List<World.Car> near = new ArrayList<World.Car>();
        for (World.Park p : parksOf(r)) {
            if (parkId != -1 && p.id != parkId) {
                continue;
            }
            for (World.Car c : w.cars) {
                if (c.parkId == p.id && "free".equals(c.state)) {
                    near.add(c);
                }
            }
        }
        // Nearest first.
        near.sort(Comparator.comparingDouble(c -> World.distance(lat, lng, c.lat, c.lng)));
        List<Object> list = new ArrayList<Object>();
        for (World.Car c : near) {
            list.add(car(c, w.park(c.parkId), lat, lng));
        }
        return Reply.ok(Reply.map("list", list));
    }

    private Map<String, Object> car(World.Car c, World.Park p, double lat, double lng) {
        List<Object> insurance = new ArrayList<Object>();
        for (World.Option o : c.insurance) {
            insurance.add(option(o));
        }
        List<Object> services = new ArrayList<Object>();
        for (World.Option o : c.services) {
            services.add(option(o));
        }
        Map<String, Object> m = Reply.map("id", c.id, "carNum", c.plate, "categoryName", c.model, "categoryImg",
                server.image("car" + c.id, 0x607D8B), "dianliang", c.battery, "distance",
                String.valueOf(Math.round(World.distance(lat, lng, c.lat, c.lng))), "latitude",
                String.valueOf(c.lat), "longitude", String.valueOf(c.lng), "price", World.money(c.price),
                "minutePrice", World.money(c.minutePrice), "kmsPrice", World.money(c.kmsPrice), "isPersonal", "0",
                "isOpenEvent", "0", "eventName", "", "showTitle", "续航", "showValue", c.range + "km", "carColor",
                c.color, "carLife", c.range, "branchName", p.name, "parkinglotName", p.name, "carOwnerName", "",
                "carOwnerTel", "", "canRentTimeSlot", "", "canRentStartTime", "", "canRentEndTime", "",
                "effectStartTime", "", "effectEndTime", "", "penaltyPrice", "0", "fullName", c.model, "images",
                server.image("car" + c.id, 0x607D8B), "introduction", c.model + "，起步价" + World.money(c.price)
                        + "元", "sn", c.sn, "vehiclePositionImgUrl", "", "carAddress", p.address,
                "driverInsurancePrice", c.insurance.isEmpty() ? "0" : c.insurance.get(0).money,
                "nondeductiblePrice", c.insurance.size() < 2 ? "0" : c.insurance.get(1).money);
        m.put("duration", 0);
        m.put("mileageDiscount", 100);
        m.put("minuteDiscount", 100);
        m.put("insuranceList", insurance);
        m.put("serviceList", services);
        return m;
    }

    private static Object option(World.Option o) {
        return Reply.map("id", o.id, "insuranceMoney", o.money, "insuranceName", o.name, "insuranceType", o.type);
    }

    private Object openParks(Req r) {
        List<Object> list = new ArrayList<Object>();
        for (World.Park p : parksOf(r)) {
            list.add(Reply.map("parkName", p.name, "detailLocation", p.address, "parkLatitude",
                    String.valueOf(p.lat), "parkLongitude", String.valueOf(p.lng)));
        }
        return Reply.ok(list);
    }

    private Object submitOrder(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("请先登录");
        }
        World.Car car = w.car(r.get("vehicleId"));
        if (car == null) {
            return Reply.fail("请选择车辆");
        }
        for (World.Order o : w.orders) {
            if (o.customerId.equals(u.id) && o.status < 40) {
                return Reply.fail("您有未完成的订单");
            }
        }
        if (!"1".equals(u.identityApprove)) {
            return Reply.fail("10007", "您还未通过实名认证");
        }
        if (u.memberType != 1 && !u.companyCustomer) {
            return Reply.fail("10008", "请先购买会员");
        }
        if (u.balance < car.price && !"1".equals(r.get("isEnterprise"))) {
            return Reply.fail("10005", "账户余额不足，请先充值");
        }
        if (!"free".equals(car.state)) {
            return Reply.fail("该车辆已被预订");
        }
        World.Order o = new World.Order();
        o.id = "O" + w.nextId();
        o.customerId = u.id;
        o.carId = car.id;
        o.isPersonal = r.get("isPersonal").isEmpty() ? "0" : r.get("isPersonal");
        o.isEnterprise = "1".equals(r.get("isEnterprise")) ? 1 : 0;
        o.createMs = System.currentTimeMillis();
        o.extraMoney = optionMoney(car.insurance, r.get("compulsoryInsuranceIds"))
                + optionMoney(car.services, r.get("serviceInsuranceIds"));
        car.state = "booked";
        w.orders.add(o);
        return Reply.ok(Reply.map("orderId", o.id));
    }

    private static double optionMoney(List<World.Option> options, String ids) {
        double sum = 0;
        for (String id : ids.split(",")) {
            for (World.Option o : options) {
                if (o.id.equals(id.trim())) {
                    sum += Double.parseDouble(o.money);
                }
            }
        }
        return sum;
    }

    private Object orderList(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        boolean current = !"2".equals(r.get("orderStatus"));
        List<World.Order> mine = new ArrayList<World.Order>();
        for (int i = w.orders.size() - 1; i >= 0; i--) {
            World.Order o = w.orders.get(i);
            if (o.customerId.equals(u.id) && (o.status < 40) == current) {
                mine.add(o);
            }
        }
        List<Object> list = new ArrayList<Object>();
        for (World.Order o : Reply.page(mine, r.getInt("pageNumber", 1), r.getInt("pageSize", 0))) {
            World.Car c = w.car(o.carId);
            list.add(Reply.map("id", o.id, "orderstatus", String.valueOf(o.status), "createdate",
                    String.valueOf(o.createMs), "returnvehicledate", o.returnMs == 0 ? "" : String.valueOf(o.returnMs),
                    "imgurl", server.image("car" + c.id, 0x607D8B), "modelname", c.model, "plateNumber", c.plate,
                    "ordercost", World.money(w.cost(o)), "reserveOrder", "0", "isPersonal", o.isPersonal,
                    "subOrderId", o.subOrderId, "subMoney", o.subOrderId.isEmpty() ? "" : World.money(o.subMoney)));
        }
        return Reply.ok(Reply.map("list", list));
    }

    private Object orderDetail(Req r) {
        World.Order o = w.order(r.get("orderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        return Reply.ok(detail(o));
    }

    private Map<String, Object> detail(World.Order o) {
        World.Car c = w.car(o.carId);
        World.Park p = w.park(c.parkId);
        long minutes = World.minutes(o);
        long countdown = o.status == 0
                ? Math.max(0, PICKUP_MINUTES * 60000 - (System.currentTimeMillis() - o.createMs)) : 0;
        Map<String, Object> m = Reply.map("orderId", o.id, "customerId", o.customerId, "orderstatus",
                String.valueOf(o.status), "isPersonal", o.isPersonal, "carlat", String.valueOf(c.lat), "carlon",
                String.valueOf(c.lng), "chargingstartdate", o.pickupMs == 0 ? "" : String.valueOf(o.pickupMs),
                "createdate", String.valueOf(o.createMs), "returnvehicledate",
                o.returnMs == 0 ? "" : String.valueOf(o.returnMs), "paymentdate",
                o.payMs == 0 ? "" : String.valueOf(o.payMs), "ordertime", String.valueOf(minutes), "strordertime",
                minutes + "分钟", "countdown", String.valueOf(countdown), "controlpassword", "", "discountminmoney",
                World.money(o.pickupMs == 0 ? 0 : w.minuteMoney(o)), "discountmileagemoney",
                World.money(o.pickupMs == 0 ? 0 : w.mileageMoney(o)), "mileage", World.money(o.mileage),
                "minutemoney", World.money(c.minutePrice), "orderprice", World.money(w.cost(o)), "isevent", "0",
                "canRentTimeSlot", "", "penaltyPrice", "0", "modelname", c.model, "platenumber", c.plate, "imgurl",
                server.image("car" + c.id, 0x607D8B), "rentParkPosition", p.address, "rentbranchname", p.name,
                "couponId", o.couponId, "vehicleid", c.id, "isFirstUnLock", o.firstUnlockDone ? "1" : "0", "idc",
                c.idc, "sn", c.sn, "vehicleIdsId", c.id, "vehicleCompanyName",
                w.companyById(w.userById(o.customerId).companyId).name);
        m.put("isEnterprise", o.isEnterprise);
        m.put("mileagediscount", 100);
        m.put("minutediscount", 100);
        return m;
    }

    private Object cancel(Req r) {
        World.Order o = w.order(r.get("orderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (o.status != 0) {
            return Reply.fail("已取车的订单不能取消");
        }
        o.status = 40;
        w.car(o.carId).state = "free";
        return Reply.done("订单已取消");
    }

    /** The park whose return area holds the point, or null. */
    private World.Park areaAt(double lat, double lng) {
        for (World.Park p : w.parks) {
            if (World.distance(lat, lng, p.lat, p.lng) <= p.radius) {
                return p;
            }
        }
        return null;
    }

    private Object control(Req r) {
        World.Order o = w.order(r.get("orderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        World.Car c = w.car(o.carId);
        String type = r.get("type");
        if (!r.get("lat").isEmpty() && !r.get("lon").isEmpty() && o.status == 10) {
            // The car goes where the user drives it.
            c.lat = r.getDouble("lat", c.lat);
            c.lng = r.getDouble("lon", c.lng);
        }
        if ("4".equals(type)) {
            return ble(c, type, "鸣笛成功");
        }
        if ("1".equals(type)) {
            if (o.status != 0 && o.status != 10) {
                return Reply.fail("当前订单状态不能开锁");
            }
            // The unlock that starts the rental has a Bluetooth command of its own.
            String key = o.status == 0 ? "8" : type;
            if (o.status == 0) {
                if (w.userById(o.customerId).balance < c.price && o.isEnterprise != 1) {
                    return Reply.fail("10009", "开门需账户余额不少于起步价" + World.money(c.price) + "元，请先充值");
                }
                if (bleCommand(c, key) == null) {
                    pickUp(o);
                }
            }
            if (bleCommand(c, key) == null) {
                c.locked = false;
            }
            return ble(c, key, "开锁成功");
        }
        if (o.status != 10) {
            return Reply.fail("当前订单状态不能操作车辆");
        }
        if ("2".equals(type)) {
            if (bleCommand(c, type) == null) {
                c.locked = true;
            }
            return ble(c, type, "锁车成功");
        }
        if ("3".equals(type) || "7".equals(type)) {
            if (areaAt(c.lat, c.lng) == null) {
                return Reply.fail("车辆不在还车区域内，请到指定区域还车");
            }
            if (bleCommand(c, "3") == null) {
                giveBack(o);
            }
            return ble(c, "3", "还车成功");
        }
        return Reply.fail("未知的操作类型");
    }

    private void pickUp(World.Order o) {
        o.status = 10;
        o.pickupMs = System.currentTimeMillis();
        o.firstUnlockDone = true;
        w.car(o.carId).state = "rented";
    }

    private void giveBack(World.Order o) {
        World.Car c = w.car(o.carId);
        World.Park p = areaAt(c.lat, c.lng);
        o.returnMs = System.currentTimeMillis();
        o.cost = w.cost(o);
        o.status = 20;
        c.locked = true;
        c.state = "free";
        c.parkId = p.id;
    }

    /** The car's Bluetooth command for a control type, or null when the server controls it itself. */
    private static String bleCommand(World.Car c, String type) {
        return c.blePwd == null ? null : c.bleCommands.get(type);
    }

    /**
     * The control reply: with the car's Bluetooth command when it is controlled over Bluetooth (then the
     * car is not yet controlled, and the message says so).
     */
    private Object ble(World.Car c, String type, String message) {
        Map<String, Object> d = Reply.map("takeCarStatus", 1, "tips", 1);
        World.Order o = null;
        for (World.Order x : w.orders) {
            if (x.carId.equals(c.id) && x.status < 40) {
                o = x;
            }
        }
        d.put("takeCarStatus", o != null && o.status == 0 ? 0 : 1);
        if (bleCommand(c, type) != null) {
            message = "请用蓝牙控制车辆";
            d.put("bleBluetoothCommand", c.bleCommands.get(type));
            d.put("bleBluetoothPwd", c.blePwd);
            d.put("bleBluetoothIdc", c.idc);
            d.put("bleBluetoothMessage", message);
            d.put("bluetoothPwd", c.blePwd);
        }
        Map<String, Object> reply = Reply.ok(d);
        reply.put("message", message);
        return reply;
    }

    private Object blePwd(Req r) {
        World.Order o = w.order(r.get("orderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        World.Car c = w.car(o.carId);
        return Reply.ok(Reply.map("bluetoothPwd", c.blePwd == null ? "" : c.blePwd, "takeCarStatus",
                o.status == 0 ? 0 : 1));
    }

    /** The car's log and state as uploaded by the app after a Bluetooth command. */
    private Object deviceData(Req r) {
        World.Order o = w.order(r.get("orderId"));
        Map<String, Object> d = Reply.map("uploadDeviceDataResult", "1", "uploadControlResult", "1",
                "uploadPowerResult", "1", "tips", 1, "CanReturn", "0");
        if (o != null) {
            World.Car c = w.car(o.carId);
            if (!r.get("userLatitude").isEmpty() && o.status == 10) {
                c.lat = r.getDouble("userLatitude", c.lat);
                c.lng = r.getDouble("userLongitude", c.lng);
            }
            if ("8".equals(r.get("operationCmd")) && o.status == 0) {
                pickUp(o);
                c.locked = false;
            }
            if ("1".equals(r.get("ReturnCar")) && o.status == 10) {
                if (areaAt(c.lat, c.lng) == null) {
                    return Reply.fail("车辆不在还车区域内，请到指定区域还车");
                }
                d.put("CanReturn", "1");
                if (c.blePwd != null) {
                    d.put("bleBluetoothCommand", c.bleCommands.get("3"));
                    d.put("bleBluetoothPwd", c.blePwd);
                    d.put("bleBluetoothIdc", c.idc);
                    d.put("pwd", c.blePwd);
                }
                if ("3".equals(r.get("operationCmd"))) {
                    giveBack(o);
                }
            }
        }
        return Reply.ok(d);
    }

    private List<World.Coupon> usableCoupons(String customerId) {
        List<World.Coupon> list = new ArrayList<World.Coupon>();
        long now = System.currentTimeMillis();
        for (World.Coupon c : w.coupons) {
            if (c.customerId.equals(customerId) && !c.used && c.endMs > now) {
                list.add(c);
            }
        }
        return list;
    }

    private Object paymentDetail(Req r) {
        World.Order o = w.order(r.get("orderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        double cost = w.cost(o);
        List<Object> coupons = new ArrayList<Object>();
        for (World.Coupon c : usableCoupons(o.customerId)) {
            Map<String, Object> m = Reply.map("id", c.id, "couponCode", c.code, "companyId", "1", "customerId",
                    c.customerId, "fromEnum", "exchange", "remark", c.remark);
            m.put("couponMoney", c.money);
            m.put("isUse", 1);
            m.put("couponType", 0);
            m.put("createDate", c.startMs);
            m.put("startDate", c.startMs);
            m.put("endDate", c.endMs);
            m.put("modifyDate", c.startMs);
            m.put("isDisable", 0);
            m.put("isExpires", 0);
            m.put("useStatus", 0);
            coupons.add(m);
        }
        List<Object> costs = new ArrayList<Object>();
        for (Map<String, Object> line : costLines(o)) {
            costs.add(Reply.map("typeText", line.get("typeText"), "price", line.get("price"), "money",
                    line.get("price"), "type", "0"));
        }
        List<Object> payments = new ArrayList<Object>();
        payments.add(Reply.map("typeText", "订单总额", "cost", World.money(cost), "costType", "0"));
        if (o.balancePaid > 0) {
            payments.add(Reply.map("typeText", "账户余额支付", "cost", World.money(o.balancePaid), "costType", "0"));
        }
        Map<String, Object> reply = Reply.ok(null);
        reply.put("isPayment", o.status >= 50 ? "1" : "0");
        reply.put("PaymentMoney", o.status >= 50 ? 0.0 : cost - o.balancePaid);
        reply.put("couponList", coupons);
        reply.put("OrderCostList", costs);
        reply.put("PaymentList", payments);
        return reply;
    }

    private List<Map<String, Object>> costLines(World.Order o) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        World.Car c = w.car(o.carId);
        double time = w.minuteMoney(o);
        double km = w.mileageMoney(o);
        list.add(Reply.map("typeText", "时长费（" + World.minutes(o) + "分钟）", "price", World.money(time)));
        list.add(Reply.map("typeText", "里程费（" + World.money(o.mileage) + "公里）", "price", World.money(km)));
        if (o.pickupMs != 0 && time + km < c.price) {
            list.add(Reply.map("typeText", "起步价补足", "price", World.money(c.price - time - km)));
        }
        if (o.extraMoney > 0) {
            list.add(Reply.map("typeText", "保险及服务费", "price", World.money(o.extraMoney)));
        }
        if (o.couponMoney > 0) {
            list.add(Reply.map("typeText", "优惠券抵扣", "price", World.money(-o.couponMoney)));
        }
        return list;
    }

    private Object confirmPayment(Req r) {
        World.Order o = w.order(r.get("orderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (o.status != 20 && o.status != 30) {
            return Reply.fail("当前订单状态不能支付");
        }
        if (!o.couponId.isEmpty()) {
            // A coupon chosen before is given back first.
            for (World.Coupon c : w.coupons) {
                if (c.id.equals(o.couponId)) {
                    c.used = false;
                }
            }
            o.couponId = "";
            o.couponMoney = 0;
        }
        String couponId = r.get("couponId");
        if (!couponId.isEmpty() && !"0".equals(couponId)) {
            World.Coupon coupon = null;
            for (World.Coupon c : usableCoupons(o.customerId)) {
                if (c.id.equals(couponId)) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                return Reply.fail("优惠券不可用");
            }
            coupon.used = true;
            o.couponId = coupon.id;
            o.couponMoney = Math.min(coupon.money, o.cost);
        }
        o.toPay = Math.max(0, o.cost - o.couponMoney - o.balancePaid);
        // 支付说明: the main and vice accounts first (the stand-in keeps no vice account), then the active
        // account, then the main one again; what is left goes to the pay way chosen next.
        World.User u = w.userById(o.customerId);
        double main = Math.min(u.balance, o.toPay);
        double active = Math.min(u.activeMoney, o.toPay - main);
        if (main + active > 0) {
            u.balance -= main;
            u.activeMoney -= active;
            o.balancePaid += main + active;
            o.toPay = Math.round((o.toPay - main - active) * 100) / 100.0;
            w.spend(u, main + active, "账户");
        }
        if (o.toPay == 0) {
            o.status = 50;
            o.payMs = System.currentTimeMillis();
        } else {
            o.status = 30;
        }
        Map<String, Object> reply = Reply.ok(null);
        reply.put("paymentMoney", World.money(o.toPay));
        reply.put("PaymentMoney", World.money(o.toPay));
        return reply;
    }

    private Object priceDetail(Req r) {
        World.Order o = w.order(r.get("orderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> line : costLines(o)) {
            list.add(line);
        }
        if (!o.subOrderId.isEmpty()) {
            list.add(Reply.map("typeText", "补缴费用", "price", World.money(o.subMoney)));
        }
        return Reply.ok(list);
    }
}
