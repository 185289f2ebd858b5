/*
 * Declares a package-private class with no members or behavior.
 */
package cn.solvavan.app.ui.activity;

class EmptyPlaceholder {
}
