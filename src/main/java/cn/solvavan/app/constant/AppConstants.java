/*
 * Holds one mutable static string that the app can share as a default value.
 */
package cn.solvavan.app.constant;

public class AppConstants {
    public static String defaultValue = "";
}
