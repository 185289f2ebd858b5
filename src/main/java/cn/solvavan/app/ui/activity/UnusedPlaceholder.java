/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.solvavan.app.ui.activity;

class UnusedPlaceholder {}
