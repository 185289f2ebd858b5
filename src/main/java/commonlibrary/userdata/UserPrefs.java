/*
 * Static store for the logged-in user's profile, kept in the user_data SharedPreferences file,
 * with PayInfo records stored through LitePal. init must run first with a Context, because every
 * preference method uses the static prefs and would throw NullPointerException before that.
 * saveLoginInfo copies a LoginedBean's data into separate keys and encrypts the password with AES.
 * Most string getters default to an empty string, and user_id defaults to "-1". Each setter
 * commits on its own, synchronously.
 */
package commonlibrary.userdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalleria.library.bean.PayInfo;

import commonlibrary.utils.AesCrypto;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 用户信息
 * <p>
 */

public class UserPrefs {

    /**
     * Null until init runs; shared by every method.
     */
    private static SharedPreferences prefs;
    private static Context context;

    /**
     * Only the first call has any effect; later calls keep the first Context and prefs even when
     * given a different Context.
     */
    public static void init(Context c) {
        if (prefs == null) {
            context = c;
            // MODE_PRIVATE limits the file to this app.
            prefs = context.getSharedPreferences("user_data",
                    Context.MODE_PRIVATE);
        }
    }

    public static void setPaidMemberFee(String paidMemberFee) {
        // commit writes synchronously on the calling thread.
        prefs.edit().putString("paidMemberFee", paidMemberFee).commit();
    }

    public static String getCityId() {
        return prefs.getString("city_id", "");
    }

    public static String getCityName() {
        return prefs.getString("cityName", "");
    }

    public static void setCityId(String s) {
        prefs.edit().putString("city_id", s).commit();
    }

    public static void setCityName(String s) {
        prefs.edit().putString("cityName", s).commit();
    }

    public static String getIsEnterprise() {
        return prefs.getString("isEnterprise", "");
    }

    /**
     * Returns the pwdTimestamp from the last saveLoginInfo, or 0 if none has been saved.
     */
    public static long getLoginInfoOverTime() {
        return prefs.getLong("loginInfoOverTime", 0);
    }

    public static void setIsEnterprise(String isEnterprise) {
        prefs.edit().putString("isEnterprise", isEnterprise).commit();
    }

    public static void setUserMobile(String mobile) {
        prefs.edit().putString("user_mobile", mobile).commit();
    }

    public static String getUserMobile() {
        return prefs.getString("user_mobile", "");
    }

    public static void setIdentityApprove(String identityApprove) {
        prefs.edit().putString("identityApprove", identityApprove).commit();
    }

    /**
     * Stores the encrypted password under user_pwd; if encryption throws, the previously stored
     * value stays as it was and the error is only printed.
     */
    private static void savePassword(String password) {
        String value = "";
        try {
            value = AesCrypto.encrypt(password, "YOUR_KEY_16CHARS");
            prefs.edit().putString("user_pwd", value).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static List<PayInfo> getPayInfoList() {
        // Reads every PayInfo row saved through LitePal; savePayInfos adds rows to this table.
        return DataSupport.findAll(PayInfo.class);
    }

    public static String getIdentityApprove() {
        return prefs.getString("identityApprove", "");
    }

    /**
     * 获取用户会员服务协议细节URL
     */
    public static String getProtocolUrl() {
        return prefs.getString("protocolUrl", "");
    }

    public static String getServiceTel() {
        return prefs.getString("serviceTel", "");
    }

    /**
     * Returns "-1" when no user id has been saved, such as before saveLoginInfo or after clear2.
     */
    public static String getUserId() {
        return prefs.getString("user_id", "-1");
    }

    /**
     * Same key and default as getUserId.
     */
    public static String getUserIdFallback() {
        return prefs.getString("user_id", "-1");
    }

    public static String getUserName() {
        return prefs.getString("user_name", "");
    }

    public static String getOrgnizationId() {
        return prefs.getString("orgnizationid", "");
    }

    public static String getWithdrawCashAccount() {
        return prefs.getString("withdrawCashAccount", "");
    }

    public static String getBriefIntro() {
        return prefs.getString("briefIntro", "");
    }

    public static void setProtocolUrl(String protocolUrl) {
        prefs.edit().putString("protocolUrl", protocolUrl).commit();
    }

    public static void setWithdrawCashAccount(String withdrawCashAccount) {
        prefs.edit().putString("withdrawCashAccount", withdrawCashAccount).commit();
    }

    public static String getCouponSize() {
        return prefs.getString("couponsize", "");
    }

    public static String getEnterpriseName() {
        return prefs.getString("enterpriseName", "");
    }

    public static void setEnterpriseName(String enterpriseName) {
        prefs.edit().putString("enterpriseName", enterpriseName).commit();
    }

    public static void setCouponSize(String couponSize) {
        prefs.edit().putString("couponsize", couponSize).commit();
    }

    public static String getMemberFee() {
        return prefs.getString("memberFee", "");
    }

    /**
     * Returns 0 until setMemberType is called; saveLoginInfo does not write this key.
     */
    public static int getMemberType() {
        return prefs.getInt("memberType", 0);
    }

    public static void setRemainMoney(String remainMoney) {
        prefs.edit().putString("user_remainMoney", remainMoney).commit();
    }

    public static String getPaidMemberFee() {
        return prefs.getString("paidMemberFee", "");
    }

    /**
     * Decrypts user_pwd with the same key as savePassword. An empty value comes back empty, and if
     * decryption throws, the stored ciphertext is returned unchanged.
     */
    public static String getPassword() {
        String value = prefs.getString("user_pwd", "");
        try {
            if (!TextUtils.isEmpty(value))
                value = AesCrypto.decrypt(value, "YOUR_KEY_16CHARS");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void saveLoginInfo(LoginedBean loginedBean) {
        // Only the bean itself is checked here; its data must be non-null, because the getters
        // below dereference it.
        if (loginedBean == null) {
            return;
        }
        LoginedBean.DataBean data = loginedBean.getData();

        // Each key gets its own edit and commit, so if a write fails partway through, the keys
        // already written stay saved.
        prefs.edit().putString("user_id", data.getId()).commit();
        prefs.edit().putString("user_name", data.getUserName()).commit();
        prefs.edit().putString("user_nick_name", data.getUserName()).commit();
        prefs.edit().putString("user_invitation_code", data.getInvitationCode()).commit();
        prefs.edit().putString("user_image_path", data.getImgPath()).commit();
        prefs.edit().putString("user_remainMoney", data.getRemainMoney()).commit();
        // remainMoney is written under two keys, while setRemainMoney updates only
        // user_remainMoney.
        prefs.edit().putString("tt_remainMoney", data.getRemainMoney()).commit();
        prefs.edit().putString("user_mobile", data.getMobile()).commit();
        prefs.edit().putString("user_messsize", data.getMesssize()).commit();
        prefs.edit().putString("user_integrate", data.getIntegrate()).commit();
        prefs.edit().putString("auditStatus", data.getAuditStatus()).commit();
        prefs.edit().putString("identityApprove", data.getIdentityApprove()).commit();
        prefs.edit().putString("emissions", data.getEmissions()).commit();
        prefs.edit().putString("isEnterprise", data.getIsEnterprise()).commit();
        prefs.edit().putString("enterpriseName", data.getEnterpriseName()).commit();
        prefs.edit().putString("fuel", data.getFuel()).commit();
        prefs.edit().putString("totalRentHours", data.getTotalRentHours()).commit();
        prefs.edit().putString("couponsize", data.getCouponsize()).commit();
        prefs.edit().putString("orgnizationid", data.getOrgnizationid()).commit();
        prefs.edit().putString("memberFee", data.getMemberFee()).commit();
        prefs.edit().putString("serviceTel", data.getServiceTel()).commit();
        prefs.edit().putString("briefIntro", data.getBriefIntro()).commit();
        prefs.edit().putString("protocolUrl", data.getProtocolUrl()).commit();
        prefs.edit().putString("paidMemberFee", data.getPaidMemberFee()).commit();

        // The password goes through savePassword for encryption rather than a plain putString.
        savePassword(data.getPassword());
        // Stored as a long and read back by getLoginInfoOverTime.
        prefs.edit().putLong("loginInfoOverTime", data.getPwdTimestamp()).commit();
    }

    public static void clear2() {
        // Removes every key in user_data, including user_pwd and user_id, but leaves the LitePal
        // PayInfo rows untouched.
        prefs.edit().clear().commit();
    }

    public static void setMemberType(int memberType) {
        prefs.edit().putInt("memberType", memberType).commit();
    }

    public static void savePayInfos(List<PayInfo> payInfos) {
        // A null list does nothing; each PayInfo is saved on its own through LitePal's save().
        if (payInfos != null) {
            for (PayInfo payInfo : payInfos) {
                payInfo.save();
            }
        }
    }

    public static void setBriefIntro(String briefIntro) {
        prefs.edit().putString("briefIntro", briefIntro).commit();
    }
}
