package cn.solvavan.app.eventmodel;

/**
 * 关闭实名认证所有界面
 */
public class AuthenticationCloseAll {

}
