// Stand-in for the app's back-end server (test scope): payments, account money, deposit, withdrawals,
// records, coupons, invoices and points. Payments through a payment service (Alipay, WeChat, UnionPay) get their
// order data and stay unpaid until BackendServer.completePayment says the service was paid.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MoneyApi {
    private final BackendServer server;
    private final World w;

    MoneyApi(BackendServer server) {
        this.server = server;
        this.w = server.world;
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put("consumption/doPayment", this::doPayment);
        routes.put("consumption/payBalance", this::payBalance);
        routes.put("consumption/activeAccount", this::activeAccount);
        routes.put("couponRule/getCustomerBuyList", this::packages);
        routes.put("customer/requestCancelMamber", this::askDeposit);
        routes.put("customer/withdrawRequestCancelMamber", this::cancelDepositAsk);
        routes.put("customer/addWithdraw", this::addWithdraw);
        routes.put("customer/getWithdrawList", this::withdrawList);
        routes.put("vehiclePrice/getAppVehiclePrice", this::vehiclePrice);
        routes.put("customer/morePayRecords", this::payRecords);
        routes.put("coupon/list", this::coupons);
        routes.put("coupon/exchange", this::exchange);
        routes.put("customerInvoice/invoiceSurplus", this::invoiceSurplus);
        routes.put("customerInvoice/invoiceAdd", this::invoiceAdd);
        routes.put("customerInvoice/invoiceList", this::invoiceList);
        routes.put("integral/couponSpendList", this::pointRules);
        routes.put("integral/couponSpend", this::spendPoints);
    }

    private World.User user(Req r) {
        String id = r.get("customerId");
        if (id.isEmpty()) {
            id = r.get("id");
        }
        return w.userById(id);
    }

    private static String mode(String paymentType) {
        switch (paymentType) {
            case "0":
                return "账户";
            case "1":
                return "微信";
            case "2":
                return "银联";
            case "4":
                return "支付宝";
            case "5":
                return "芝麻信用";
            default:
                return null;
        }
    }

    /** The order data a payment service needs; the action runs when the service reports paid. */
    private Object servicePayment(String paymentType, double amount, String orderId, Runnable whenPaid) {
        String sn = "P" + w.nextId();
        w.pending.put(sn, whenPaid);
        return Reply.ok(Reply.map("sign", "app_id=2016000000000000&out_trade_no=" + sn + "&total_amount="
                        + World.money(amount) + "&sign=stand-in", "tn", "TN" + sn, "appid", "wx0000000000000000",
                "partnerid", "1000000000", "prepayid", "wx" + sn, "noncestr", sn, "timestamp",
                String.valueOf(System.currentTimeMillis() / 1000), "wx_package", "Sign=WXPay", "amount",
                World.money(amount), "orderId", orderId, "orderSn", sn));
    }

    /** Marks an order (or its supplement) paid and records the spending; points follow the money. */
    private void settle(World.Order o, boolean supplement, double amount, String mode) {
        World.User u = w.userById(o.customerId);
        if (supplement) {
            o.subOrderId = "";
            o.subMoney = 0;
        } else {
            o.status = 50;
            o.payMs = System.currentTimeMillis();
        }
        w.spend(u, amount, mode);
    }

    private Object doPayment(Req r) {
        World.Order o = w.order(r.get("orderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        boolean supplement = !r.get("subOrderId").isEmpty();
        if (supplement && !r.get("subOrderId").equals(o.subOrderId)) {
            return Reply.fail("补缴单不存在");
        }
        if (!supplement && o.status != 30) {
            return Reply.fail("该订单无需支付");
        }
        String mode = mode(r.get("paymentType"));
        if (mode == null) {
            return Reply.fail("不支持的支付方式");
        }
        final double amount = supplement ? o.subMoney : o.toPay;
        World.User u = w.userById(o.customerId);
        if ("0".equals(r.get("paymentType"))) {
            if (u.balance < amount) {
                return Reply.fail("10005", "账户余额不足");
            }
            u.balance -= amount;
            settle(o, supplement, amount, mode);
            return Reply.done("支付成功");
        }
        final World.Order order = o;
        return servicePayment(r.get("paymentType"), amount, o.id, () -> settle(order, supplement, amount, mode));
    }

    private Object payBalance(Req r) {
        final World.User u = user(r);
        if (u == null) {
            return Reply.fail("请先登录");
        }
        final double price = r.getDouble("orderPrice", 0);
        if (price <= 0) {
            return Reply.fail("输入金额错误");
        }
        final String mode = mode(r.get("paymentType"));
        if (mode == null || "0".equals(r.get("paymentType"))) {
            return Reply.fail("不支持的支付方式");
        }
        String ruleId = r.get("CouponRuleID");
        if (!ruleId.isEmpty()) {
            World.Package pk = null;
            for (World.Package p : w.packages) {
                if (p.id.equals(ruleId)) {
                    pk = p;
                }
            }
            if (pk == null) {
                return Reply.fail("套餐不存在");
            }
            final double ttb = Double.parseDouble(pk.ttb);
            return servicePayment(r.get("paymentType"), price, "", () -> {
                u.activeMoney += ttb;
                w.pay(u, price, "1", mode);
            });
        }
        return servicePayment(r.get("paymentType"), price, "", () -> {
            u.balance += price;
            w.pay(u, price, "1", mode);
        });
    }

    private Object activeAccount(Req r) {
        final World.User u = user(r);
        if (u == null) {
            return Reply.fail("请先登录");
        }
        if (u.memberType == 1) {
            return Reply.fail("您已是会员");
        }
        final String mode = mode(r.get("paymentType"));
        if (mode == null || "0".equals(r.get("paymentType"))) {
            return Reply.fail("不支持的支付方式");
        }
        final double price = r.getDouble("orderPrice", 0);
        return servicePayment(r.get("paymentType"), price, "", () -> {
            u.memberType = 1;
            u.paidMemberFee = price;
            u.depositRefundAsked = false;
            w.pay(u, price, "1", mode);
        });
    }

    private Object packages(Req r) {
        List<Object> list = new ArrayList<Object>();
        for (World.Package p : w.packages) {
            list.add(Reply.map("id", p.id, "ttb", p.ttb, "price", p.price, "showePric", p.showePric));
        }
        return Reply.ok(list);
    }

    private Object askDeposit(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        if (u.memberType != 1 || u.paidMemberFee <= 0) {
            return Reply.fail("您没有可退的押金");
        }
        for (World.Order o : w.orders) {
            if (o.customerId.equals(u.id) && o.status < 40) {
                return Reply.fail("您有未完成的订单，不能退押金");
            }
        }
        u.depositRefundAsked = true;
        return Reply.done("退押金申请已提交");
    }

    private Object cancelDepositAsk(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        if (!u.depositRefundAsked) {
            return Reply.fail("您没有退押金申请");
        }
        u.depositRefundAsked = false;
        return Reply.done("已撤销退押金申请");
    }

    private Object addWithdraw(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        double money = r.getDouble("applyMoney", 0);
        if (money <= 0) {
            return Reply.fail("输入金额错误");
        }
        if (money > u.balance + 1e-9) {
            return Reply.fail("提现金额不能大于账户余额");
        }
        u.balance -= money;
        World.Withdraw x = new World.Withdraw();
        x.customerId = u.id;
        x.money = money;
        x.ms = System.currentTimeMillis();
        x.memo = r.get("memo");
        w.withdrawals.add(x);
        return Reply.done("提现申请已提交");
    }

    private Object withdrawList(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        List<World.Withdraw> mine = new ArrayList<World.Withdraw>();
        for (int i = w.withdrawals.size() - 1; i >= 0; i--) {
            if (w.withdrawals.get(i).customerId.equals(u.id)) {
                mine.add(w.withdrawals.get(i));
            }
        }
        List<Object> list = new ArrayList<Object>();
        for (World.Withdraw x : Reply.page(mine, r.getInt("page", 1), r.getInt("rows", 0))) {
            Map<String, Object> m = Reply.map("approvemoney", World.money(x.money), "approvedate",
                    String.valueOf(x.ms), "checkmemo", x.checkmemo);
            m.put("state", x.state);
            list.add(m);
        }
        return Reply.ok(Reply.map("list", list));
    }

    private Object vehiclePrice(Req r) {
        StringBuilder text = new StringBuilder();
        for (World.Car c : w.cars) {
            text.append(c.model).append(" ").append(c.plate).append("：起步价").append(World.money(c.price))
                    .append("元，").append(World.money(c.minutePrice)).append("元/分钟，")
                    .append(World.money(c.kmsPrice)).append("元/公里<br>");
        }
        return Reply.ok(Reply.map("vehiclePrice", server.page("price", "车辆价格", text.toString())));
    }

    private Object payRecords(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        List<World.Payment> mine = new ArrayList<World.Payment>();
        for (int i = w.payments.size() - 1; i >= 0; i--) {
            if (w.payments.get(i).customerId.equals(u.id)) {
                mine.add(w.payments.get(i));
            }
        }
        int pageNumber = r.getInt("pageNumber", 1);
        int pageSize = r.getInt("pageSize", 10);
        List<Object> list = new ArrayList<Object>();
        for (World.Payment p : Reply.page(mine, pageNumber, pageSize)) {
            list.add(Reply.map("payMoney", World.money(p.money), "payDate", String.valueOf(p.ms), "payType", p.type,
                    "payMode", p.mode));
        }
        return Reply.ok(Reply.map("pageSize", String.valueOf(pageSize), "pageNumber", String.valueOf(pageNumber),
                "list", list));
    }

    private Object coupons(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        long now = System.currentTimeMillis();
        boolean forOrder = !r.get("orderId").isEmpty();
        List<World.Coupon> mine = new ArrayList<World.Coupon>();
        for (World.Coupon c : w.coupons) {
            if (c.customerId.equals(u.id) && !c.used && (!forOrder || c.endMs > now)) {
                mine.add(c);
            }
        }
        int pageNumber = r.getInt("pageNumber", 1);
        int pageSize = r.getInt("pageSize", 0);
        List<Object> list = new ArrayList<Object>();
        for (World.Coupon c : Reply.page(mine, pageNumber, pageSize)) {
            Map<String, Object> m = Reply.map("id", c.id, "couponMoney", World.money(c.money), "couponType", "0",
                    "isExpires", c.endMs > now ? "0" : "1", "endDate", String.valueOf(c.endMs), "startDate",
                    String.valueOf(c.startMs), "remark", c.remark, "couponCode", c.code, "useStatus", "0",
                    "fromEnum", "exchange", "customerId", c.customerId, "modifyDate", String.valueOf(c.startMs),
                    "createDate", String.valueOf(c.startMs));
            m.put("isUse", c.endMs > now ? 1 : 0);
            list.add(m);
        }
        return Reply.ok(Reply.map("pageSize", String.valueOf(pageSize), "pageNumber", String.valueOf(pageNumber),
                "list", list));
    }

    private World.Coupon giveCoupon(World.User u, String code, double money, int days, String remark) {
        World.Coupon c = new World.Coupon();
        c.id = w.nextId();
        c.customerId = u.id;
        c.code = code;
        c.money = money;
        c.startMs = System.currentTimeMillis();
        c.endMs = c.startMs + days * 86400000L;
        c.remark = remark;
        w.coupons.add(c);
        return c;
    }

    private Object exchange(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        String code = r.get("code");
        for (World.CouponCode cc : w.couponCodes) {
            if (cc.code.equalsIgnoreCase(code)) {
                for (World.Coupon c : w.coupons) {
                    if (c.customerId.equals(u.id) && c.code.equalsIgnoreCase(code)) {
                        return Reply.fail("该优惠码已兑换");
                    }
                }
                giveCoupon(u, cc.code, cc.money, cc.days, "优惠码兑换");
                return Reply.done("兑换成功");
            }
        }
        return Reply.fail("优惠码无效");
    }

    private double surplus(World.User u) {
        double paid = 0;
        for (World.Payment p : w.payments) {
            if (p.customerId.equals(u.id) && "2".equals(p.type)) {
                paid += p.money;
            }
        }
        for (World.Invoice i : w.invoices) {
            if (i.customerId.equals(u.id)) {
                paid -= Double.parseDouble(i.money);
            }
        }
        return Math.max(0, paid);
    }

    private Object invoiceSurplus(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        return Reply.ok(Reply.map("surplus", World.money(surplus(u))));
    }

    private Object invoiceAdd(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        double money = r.getDouble("money", 0);
        if (money <= 0) {
            return Reply.fail("请输入正确的金额");
        }
        if (money > surplus(u) + 1e-9) {
            return Reply.fail("申请的金额不能大于可开票金额");
        }
        World.Invoice i = new World.Invoice();
        i.customerId = u.id;
        i.money = World.money(money);
        i.address = r.get("address");
        i.contacts = r.get("contacts");
        i.inname = r.get("inname");
        i.mobile = r.get("mobile");
        i.postalCode = r.get("postalCode");
        i.taxpayerNo = r.get("taxpayerNo");
        w.invoices.add(i);
        return Reply.done("申请成功");
    }

    private Object invoiceList(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        List<World.Invoice> mine = new ArrayList<World.Invoice>();
        for (int k = w.invoices.size() - 1; k >= 0; k--) {
            if (w.invoices.get(k).customerId.equals(u.id)) {
                mine.add(w.invoices.get(k));
            }
        }
        int pageNumber = r.getInt("pageNumber", 1);
        int pageSize = r.getInt("pageSize", 10);
        List<Object> list = new ArrayList<Object>();
        for (World.Invoice i : Reply.page(mine, pageNumber, pageSize)) {
            list.add(Reply.map("money", i.money, "address", i.address, "isopen", i.isopen, "inname", i.inname,
                    "mobile", i.mobile, "postalCode", i.postalCode, "contacts", i.contacts, "taxpayerNo",
                    i.taxpayerNo));
        }
        return Reply.ok(Reply.map("pageNumber", pageNumber, "pageSize", pageSize, "list", list));
    }

    private Object pointRules(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        List<Object> list = new ArrayList<Object>();
        for (World.CouponRule rule : w.couponRules) {
            list.add(Reply.map("id", rule.id, "presentmoney", World.money(rule.money), "needintegrate",
                    String.valueOf(rule.points)));
        }
        return Reply.ok(Reply.map("pointValue", String.valueOf(u.points), "customerId", u.id, "list", list));
    }

    private Object spendPoints(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        World.CouponRule rule = null;
        for (World.CouponRule x : w.couponRules) {
            if (x.id.equals(r.get("ruleDetailID"))) {
                rule = x;
            }
        }
        if (rule == null) {
            return Reply.fail("兑换规则不存在");
        }
        int count = Math.max(1, r.getInt("count", 1));
        if (u.points < rule.points * count) {
            return Reply.fail("积分不足");
        }
        u.points -= rule.points * count;
        for (int i = 0; i < count; i++) {
            giveCoupon(u, "JF" + w.nextId(), rule.money, 30, "积分兑换");
        }
        return Reply.done("兑换成功");
    }
}
