/*
 * Wraps a ServiceCity.DataBean in a public field set by the constructor; the field stays
 * reassignable afterwards.
 */
package cn.solvavan.app.eventmodel;

import cn.solvavan.app.bean.ServiceCity;

public class AuthenticationStepOneSetEventModule {
    public ServiceCity.DataBean serviceCity;

    public AuthenticationStepOneSetEventModule(ServiceCity.DataBean serviceCity) {
        this.serviceCity = serviceCity;
    }


}
