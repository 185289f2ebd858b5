package cn.solvavan.app.bean;

/**
 * EventBus message carrying an amount just added to the account (a top-up paid through a service).
 */
public class MoneyBean {

    private double countMoney;

    public double getCountMoney() {
        return countMoney;
    }

    public void setCountMoney(double countMoney) {
        this.countMoney = countMoney;
    }
}
