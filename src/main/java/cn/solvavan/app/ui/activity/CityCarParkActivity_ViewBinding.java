/*
 * Fills the activity's four bound view fields from its layout and sets them to null on unbind.
 * Each lookup checks that the view exists and has the stated type, and fails with the field name
 * otherwise.
 */
package cn.solvavan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.feezu.exiangxing.R;

import com.zalleria.library.view.widget.SearcheViewEditText;

public class CityCarParkActivity_ViewBinding<T extends CityCarParkActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityCarParkActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The fields are package-private in the activity, which lets this class, in the same package,
    // assign them directly.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.searchLocation = Utils.findRequiredViewAsType(source, R.id.search_location, "field 'searchLocation'", SearcheViewEditText.class);
    target.lvCitySearch = Utils.findRequiredViewAsType(source, R.id.lv_city_search, "field 'lvCitySearch'", ListView.class);
    target.lvCityCarPark = Utils.findRequiredViewAsType(source, R.id.lv_city_car_park, "field 'lvCityCarPark'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    // Setting the fields to null lets the activity's views be released after unbind.
    target.tvNodata = null;
    target.searchLocation = null;
    target.lvCitySearch = null;
    target.lvCityCarPark = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
