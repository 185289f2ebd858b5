// Stand-in for the app's back-end server (test scope): start-up, account, identity, messages and member data.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

class AccountApi {
    private final BackendServer server;
    private final World w;
    private final Random random = new Random();

    AccountApi(BackendServer server) {
        this.server = server;
        this.w = server.world;
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put("advertisement/advertisementList", this::adverts);
        routes.put("customer/sendValidateCode", this::sendCode);
        routes.put("customer/login", this::login);
        routes.put("customer/doRegister", this::doRegister);
        routes.put("customer/findVerifyPassword", this::findPassword);
        routes.put("customer/modifyPassword", this::modifyPassword);
        routes.put("sysUser/getUserProtocol", this::protocol);
        routes.put("config/getPayMethodByCompanyId", this::payMethods);
        routes.put("commonSetting/getAppLogo", this::appLogo);
        routes.put("customer/isCompanyCustomer", this::isCompany);
        routes.put("message/list", this::messages);
        routes.put("message/detail", this::messageDetail);
        routes.put("message/deleteAll", this::deleteMessages);
        routes.put("file/upload", this::upload);
        routes.put("customer/identityMessage", this::identity);
        routes.put("customer/updateIdentityMessage", this::updateIdentity);
        routes.put("city/getServiceCityList", this::serviceCities);
        routes.put("customer/setServiceIdAndcode", this::setServiceCity);
        routes.put("customer/IDCradIdentityAuthentication", this::idCard);
        routes.put("customer/setDrivebookInfo", this::driveBook);
        routes.put("customer/saveHeadImg", this::saveHeadImg);
        routes.put("customer/findUser", this::findUser);
    }

    static World.User newUser(World w, String phone, String password, String name, World.Company company) {
        World.User u = new World.User();
        u.id = w.nextId();
        u.phone = phone;
        u.password = password;
        u.name = name == null ? "" : name;
        u.companyId = company.id;
        w.users.add(u);
        World.Message m = new World.Message();
        m.id = w.nextId();
        m.customerId = u.id;
        m.title = "欢迎注册";
        m.content = "欢迎使用，完成实名认证后即可租车。";
        m.sendMs = System.currentTimeMillis();
        w.messages.add(m);
        return u;
    }

    private World.User user(Req r) {
        String id = r.get("customerId");
        if (id.isEmpty()) {
            id = r.get("id");
        }
        return w.userById(id);
    }

    private Object adverts(Req r) {
        List<Object> list = new ArrayList<Object>();
        for (World.Advert a : w.adverts) {
            if (a.imagesType.equals(r.get("imagesType"))) {
                list.add(Reply.map("createdate", String.valueOf(a.createMs), "imglink", a.link, "showtype",
                        a.imagesType, "androidImgUrl", a.image, "title", a.title));
            }
        }
        return Reply.ok(Reply.map("pageSize", String.valueOf(list.size()), "pageNumber", "1", "list", list));
    }

    private Object sendCode(Req r) {
        String phone = r.get("phone");
        String type = r.get("type");
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("手机号码格式不正确");
        }
        World.User u = w.userByPhone(phone);
        if ("1".equals(type) && u != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!"1".equals(type) && u == null) {
            return Reply.fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        w.smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
        return Reply.done("验证码已发送");
    }

    private boolean codeOk(String phone, String code) {
        String given = w.smsCodes.get(phone);
        return given != null && given.equals(code);
    }

    private Object login(Req r) {
        World.User u = w.userByPhone(r.get("username"));
        if (u == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!u.password.equals(r.get("password"))) {
            return Reply.fail("用户名或密码错误");
        }
        return Reply.ok(loginData(u));
    }

    private Object doRegister(Req r) {
        String phone = r.get("username");
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("手机号码格式不正确");
        }
        if (w.userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!codeOk(phone, r.get("zipCode"))) {
            return Reply.fail("验证码错误");
        }
        World.Company c = w.companyByCode(r.get("companyInvitationCode"));
        if (c == null) {
            return Reply.fail("企业邀请码不存在");
        }
        if (r.get("password").isEmpty()) {
            return Reply.fail("请输入密码");
        }
        w.smsCodes.remove(phone);
        World.User u = newUser(w, phone, r.get("password"), r.get("name"), c);
        u.recommendCode = r.get("recommendcode");
        return Reply.ok(loginData(u));
    }

    private Object findPassword(Req r) {
        String phone = r.get("userName");
        World.User u = w.userByPhone(phone);
        if (u == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!codeOk(phone, r.get("zipCode"))) {
            return Reply.fail("验证码错误");
        }
        w.smsCodes.remove(phone);
        u.password = r.get("newPassword");
        u.pwdTimestamp = System.currentTimeMillis();
        return Reply.done("密码已重置");
    }

    private Object modifyPassword(Req r) {
        World.User u = w.userByPhone(r.get("userName"));
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        if (!u.password.equals(r.get("password"))) {
            return Reply.fail("原密码错误");
        }
        u.password = r.get("newPassword");
        u.pwdTimestamp = System.currentTimeMillis();
        return Reply.done("密码修改成功");
    }

    private Object protocol(Req r) {
        World.Company c = w.companyByCode(r.get("invitationCode"));
        if (c == null) {
            return Reply.fail("企业邀请码不存在");
        }
        return Reply.ok(Reply.map("appUserProtocol", server.page("protocol", "用户协议", c.protocol), "serviceTel",
                c.serviceTel));
    }

    private Object payMethods(Req r) {
        World.Company c = w.companyById(r.get("companyId"));
        if (c == null) {
            return Reply.fail("公司不存在");
        }
        int companyId = Integer.parseInt(c.id);
        List<Object> list = new ArrayList<Object>();
        list.add(Reply.map("paycode", "alipay", "payName", "支付宝", "companyId", companyId, "app_id", "2016000000000000",
                "partner", "2088000000000000", "seller_id", "pay@example.com"));
        list.add(Reply.map("paycode", "wxpay", "payName", "微信", "companyId", companyId, "appid", "wx0000000000000000",
                "mch_id", "1000000000"));
        list.add(Reply.map("paycode", "acpsdk", "payName", "银联", "companyId", companyId, "merId", "000000000000000"));
        return Reply.ok(list);
    }

    private Object appLogo(Req r) {
        World.Company c = w.companyById(r.get("companyId"));
        String name = c == null ? w.companies.get(0).name : c.name;
        Map<String, Object> m = Reply.ok(null);
        m.put("androidData", Reply.map("appHomeLogo", server.image("logo", 0x1565C0), "appHomeName", name));
        return m;
    }

    private Object isCompany(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        World.Company c = w.companyById(u.companyId);
        return Reply.ok(Reply.map("isCompanyCustomer", u.companyCustomer ? "1" : "0", "companyName",
                u.companyCustomer ? c.name : ""));
    }

    private List<World.Message> messagesOf(String customerId) {
        List<World.Message> list = new ArrayList<World.Message>();
        for (int i = w.messages.size() - 1; i >= 0; i--) {
            if (w.messages.get(i).customerId.equals(customerId)) {
                list.add(w.messages.get(i));
            }
        }
        return list;
    }

    private int unread(String customerId) {
        int n = 0;
        for (World.Message m : messagesOf(customerId)) {
            if (!m.read) {
                n++;
            }
        }
        return n;
    }

    private Object messages(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        int pageSize = r.getInt("pageSize", 10);
        int pageNumber = r.getInt("pageNumber", 1);
        List<Object> list = new ArrayList<Object>();
        for (World.Message m : Reply.page(messagesOf(u.id), pageNumber, pageSize)) {
            list.add(Reply.map("id", m.id, "title", m.title, "senddate", String.valueOf(m.sendMs), "readstatus",
                    m.read ? "1" : "0"));
        }
        return Reply.ok(Reply.map("pageSize", String.valueOf(pageSize), "pageNub", String.valueOf(pageNumber),
                "list", list));
    }

    private Object messageDetail(Req r) {
        World.Message m = null;
        for (World.Message x : w.messages) {
            if (x.id.equals(r.get("messageId"))) {
                m = x;
            }
        }
        if (m == null) {
            return Reply.fail("消息不存在");
        }
        if ("1".equals(r.get("type"))) {
            w.messages.remove(m);
            Map<String, Object> reply = Reply.ok(Reply.map("list", new ArrayList<Object>()));
            reply.put("message", "删除成功");
            return reply;
        }
        m.read = true;
        List<Object> list = new ArrayList<Object>();
        list.add(Reply.map("title", m.title, "content", m.content));
        return Reply.ok(Reply.map("list", list));
    }

    private Object deleteMessages(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        w.messages.removeAll(messagesOf(u.id));
        return Reply.done("删除成功");
    }

    /** The card reading (name and number off a photo) is not had: it answers what the server holds. */
    private Object upload(Req r) {
        byte[] data = r.files.get("Filedata");
        if (data == null || data.length == 0) {
            return Reply.fail("请选择文件");
        }
        String path = server.storeFile(data, r.fileNames.get("Filedata"));
        String name = "";
        String idcard = "";
        World.User u = user(r);
        if (u != null) {
            name = u.name;
            idcard = u.idCardNo;
        }
        return Reply.ok(Reply.map("relativePath", path, "name", name, "idcard", idcard, "compareResult", true,
                "uploadType", r.header("uploadType")));
    }

    private Object identity(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        return Reply.ok(Reply.map("name", u.name, "idCardNo", u.idCardNo, "idCardImg", server.url(u.idCardImg),
                "driverLicenseImg", server.url(u.driverLicenseImg), "identityCardUrl",
                server.url(u.identityCardUrl), "recommendCode", u.recommendCode, "auditStatus", u.identityApprove,
                "identityApprove", u.identityApprove));
    }

    private Object updateIdentity(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        if (r.get("name").isEmpty() || r.get("idCardNo").isEmpty()) {
            return Reply.fail("请填写姓名和身份证号");
        }
        u.name = r.get("name");
        u.idCardNo = r.get("idCardNo");
        u.recommendCode = r.get("recommendCode");
        if (!r.get("driverLicenseImg").isEmpty()) {
            u.driverLicenseImg = r.get("driverLicenseImg");
        }
        if (!r.get("idCardImg").isEmpty()) {
            u.idCardImg = r.get("idCardImg");
        }
        if (!r.get("identityCardUrl").isEmpty()) {
            u.identityCardUrl = r.get("identityCardUrl");
        }
        u.identityApprove = "3";
        return Reply.done("提交成功，请等待审核");
    }

    private Object serviceCities(Req r) {
        List<Object> list = new ArrayList<Object>();
        for (World.City c : w.cities) {
            list.add(Reply.map("id", c.id, "showname", c.name));
        }
        return Reply.ok(list);
    }

    private Object setServiceCity(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        if (w.city(r.getInt("serviceCityId", -1)) == null) {
            return Reply.fail("10006", "该城市暂未开通服务");
        }
        u.serviceCityId = r.get("serviceCityId");
        u.recommendCode = r.get("recommendCode");
        return Reply.ok();
    }

    private Object idCard(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        if (r.get("idCardImg").isEmpty()) {
            return Reply.fail("请上传身份证照片");
        }
        if (!r.get("idCardNo").isEmpty()) {
            u.idCardNo = r.get("idCardNo");
        }
        if (!r.get("name").isEmpty()) {
            u.name = r.get("name");
        }
        u.idCardImg = r.get("idCardImg");
        return Reply.ok();
    }

    private Object driveBook(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        if (r.get("DrivingLicenceUrl").isEmpty()) {
            return Reply.fail("请上传驾驶证照片");
        }
        u.driverLicenseImg = r.get("DrivingLicenceUrl");
        if (!r.get("name").isEmpty()) {
            u.name = r.get("name");
        }
        if (!r.get("idcard").isEmpty()) {
            // The app sends the driving licence number as "idcard".
            u.driverLicenseNo = r.get("idcard");
        }
        u.identityApprove = "3";
        return Reply.ok();
    }

    private Object saveHeadImg(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        u.imgpath = r.get("Imgpath");
        return Reply.done("头像已保存");
    }

    private Object findUser(Req r) {
        World.User u = user(r);
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> d = common(u);
        d.put("userName", u.phone);
        d.put("activeMoney", World.money(u.activeMoney));
        d.put("viceRemainMoney", "0.00");
        d.put("isReturnCashPledge", u.depositRefundAsked ? "1" : "0");
        d.put("memberType", u.memberType);
        d.put("isCompany", u.companyCustomer ? 1 : 0);
        return Reply.ok(d);
    }

    private Map<String, Object> loginData(World.User u) {
        Map<String, Object> d = common(u);
        d.put("username", u.phone);
        d.put("isCompany", u.companyCustomer ? "1" : "0");
        d.put("orgnizationid", u.companyId);
        d.put("serviceTel", w.companyById(u.companyId).serviceTel);
        d.put("password", u.password);
        d.put("pwdTimestamp", u.pwdTimestamp);
        return d;
    }

    /** The members that login and findUser share. */
    private Map<String, Object> common(World.User u) {
        World.Company c = w.companyById(u.companyId);
        int coupons = 0;
        for (World.Coupon x : w.coupons) {
            if (x.customerId.equals(u.id)) {
                coupons++;
            }
        }
        long minutes = 0;
        for (World.Order o : w.orders) {
            if (o.customerId.equals(u.id)) {
                minutes += World.minutes(o);
            }
        }
        return Reply.map("id", u.id, "name", u.name, "mobile", u.phone, "invitationcode", c.inviteCode, "imgpath",
                server.url(u.imgpath), "remainmoney", World.money(u.balance), "messagesize",
                String.valueOf(unread(u.id)), "integrate", String.valueOf(u.points), "auditstatus",
                u.identityApprove, "identityapprove", u.identityApprove, "emissions", "0", "fuel", "0",
                "totalRentHours", String.valueOf(minutes / 60), "couponsize", String.valueOf(coupons),
                "companyName", u.companyCustomer ? c.name : "", "memberFee", c.memberFee, "paidMemberFee",
                World.money(u.paidMemberFee), "briefIntro", c.name, "protocolUrl",
                server.page("protocol", "用户协议", c.protocol));
    }
}
