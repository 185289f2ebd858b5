/*
 * First identity-verification step. The user picks a service city on SelectServiceCity, may enter
 * an invite code, and submits both with the user id. The chosen city arrives through an
 * AuthenticationStepOneSetEventModule event, which fills selectedCity and the city label. The
 * reply comes back through loadNetData under the btn_next_step id: code "10000" opens
 * AuthenticationIdCard, and any other code shows the server message.
 */
package cn.solvavan.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.BaseBean;
import cn.solvavan.app.bean.ServiceCity;
import cn.solvavan.app.eventmodel.AuthenticationCloseAll;
import cn.solvavan.app.eventmodel.AuthenticationStepOneSetEventModule;
import cn.solvavan.app.model.SetServiceIdAndCodeModel;
import cn.feezu.exiangxing.R;

import com.zalleria.library.view.ClearableEditText;

import commonlibrary.userdata.UserPrefs;
import commonlibrary.volley.RequestManager;
import commonlibrary.volley.RequestMap;

import net.data.NetDataListener;

/**
 * 身份认证 第一步 选择城市
 */
public class AuthenticationServiceCity extends BaseActivity implements NetDataListener {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.regist_invite_code)
    ClearableEditText registInviteCode;
    private Unbinder unbinder;
    /**
     * Null until an event delivers a city; the next-step click refuses to submit while it is null.
     */
    private ServiceCity.DataBean selectedCity;

    @Override
    protected void onBackCancle() {
        super.onBackCancle();
        // Cancels queued Volley requests tagged with the boxed btn_next_step id, so backing out
        // drops a pending submission.
        RequestManager.getInstance().getRequestQueue().cancelAll(Integer.valueOf(R.id.btn_next_step));
    }

    private void submitCity() {
        RequestMap params = new RequestMap();
        showDialog(this, true);
        // The invite code is sent trimmed, even when it is empty.
        params.put("recommendCode", registInviteCode.getText().toString().trim());
        params.put("id", UserPrefs.getUserIdFallback());
        params.put("serviceCityId", String.valueOf(selectedCity.getId()));
        SetServiceIdAndCodeModel model = new SetServiceIdAndCodeModel(this, params, R.id.btn_next_step);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_servicecity);
        unbinder = ButterKnife.bind(this);
        setTitle("身份认证第一步");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void loadNetData(Object obj, int where) {
        // Dismissed for every reply, before where or the reply type is checked.
        dismissDialog();
        if ((where == R.id.btn_next_step) && (obj instanceof BaseBean)) {
            final BaseBean base = (BaseBean) obj;
            if (TextUtils.equals(base.getCode(), "10000")) {
                gotoActivity(AuthenticationIdCard.class);
            } else {
                toast(base.getMessage());
            }
        }
    }

    @OnClick({R.id.tv_city, R.id.btn_next_step})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                gotoActivity(SelectServiceCity.class);
                break;
            case R.id.btn_next_step:
                if (selectedCity == null) {
                    toast("请选择服务城市！");
                    return;
                }
                submitCity();
                break;
        }
    }

    /**
     * Ignores a null event or one without a city, so any earlier choice is kept.
     */
    public void onEvent(AuthenticationStepOneSetEventModule eventModule) {
        if (eventModule != null) {
            if (eventModule.serviceCity != null) {
                selectedCity = eventModule.serviceCity;
                tvCity.setText(selectedCity.getShowname());
            }
        }
    }

    public void onEvent(AuthenticationCloseAll closeAll) {
        finish();
    }
}
