package cn.solvavan.app.bean;

/**
 * Answer of carRental/parkinglotcoord (read by no screen).
 */
public class ParkCoordBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
