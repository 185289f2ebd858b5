/*
 * Read-only invoice detail screen. start packs one invoice list item into the intent under
 * "invoice_item". onCreate binds the views, reads the item back, and hands off to fillViews.
 * fillViews copies the amount, status, title, address, contact, mobile, postal code and taxpayer
 * number into the text views.
 */
package cn.solvavan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.base.BaseActivity;
import cn.solvavan.app.bean.InvoiceListBean;
import cn.feezu.exiangxing.R;

public class InvoiceDetailActivity extends BaseActivity {
    @BindView(R.id.et_invoice_detail_money)
    TextView etInvoiceDetailMoney;
    @BindView(R.id.et_invoice_detail_name)
    TextView etInvoiceDetailName;
    @BindView(R.id.et_invoice_detail_email_adress)
    TextView etInvoiceDetailEmailAdress;
    @BindView(R.id.et_invoice_detail_zipcode)
    TextView etInvoiceDetailZipcode;
    @BindView(R.id.et_invoice_detail_contact_man)
    TextView etInvoiceDetailContactMan;
    @BindView(R.id.et_invoice_detail_mobile)
    TextView etInvoiceDetailMobile;
    @BindView(R.id.et_invoice_detail_status)
    TextView etInvoiceDetailStatus;
    @BindView(R.id.et_taxpayer)
    TextView taxView;
    private InvoiceListBean.DataEntity.ListEntity invoiceItem;

    /**
     * putExtra only accepts Serializable or Parcelable values, so the item type must be one of
     * these. onCreate reads it back under the same key.
     */
    public static void start(Activity context, InvoiceListBean.DataEntity.ListEntity item) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra("invoice_item", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because fillViews writes to the bound views straight
        // away.
        invoiceItem = (InvoiceListBean.DataEntity.ListEntity) getIntent().getExtras().get("invoice_item");
        fillViews();
    }


    private void fillViews() {
        String money = invoiceItem.getMoney();
        String address = invoiceItem.getAddress();
        String isopen = invoiceItem.getIsopen();
        String inname = invoiceItem.getInname();
        String mobile = invoiceItem.getMobile();
        String postalCode = invoiceItem.getPostalCode();
        String contacts = invoiceItem.getContacts();
        // Null or empty fields are skipped, leaving whatever text the layout gives that view.
        if (!TextUtils.isEmpty(address)) {
            etInvoiceDetailEmailAdress.setText(address);
        }
        if (!TextUtils.isEmpty(money)) {
            // The amount gets a yuan sign, e.g. "30" becomes "¥30".
            etInvoiceDetailMoney.setText("¥" + money);
        }
        if (!TextUtils.isEmpty(isopen)) {
            //0：申请中
            if (isopen.equals("0")) {
                etInvoiceDetailStatus.setText("申请中");
            } else {
                // Any non-empty value other than "0" is shown as invoiced.
                etInvoiceDetailStatus.setText("已开发票");
            }
        }
        if (!TextUtils.isEmpty(inname)) {
            etInvoiceDetailName.setText(inname);
        }
        if (!TextUtils.isEmpty(mobile)) {
            etInvoiceDetailMobile.setText(mobile);
        }
        if (!TextUtils.isEmpty(postalCode)) {
            etInvoiceDetailZipcode.setText(postalCode);
        }
        if (!TextUtils.isEmpty(contacts)) {
            etInvoiceDetailContactMan.setText(contacts);
        }
        // This is set without the empty check, so a null or empty taxpayer number leaves the view
        // blank.
        taxView.setText(invoiceItem.getTaxpayerNo());
    }
}
