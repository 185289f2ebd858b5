/*
 * Empty class with no fields or methods; it defines no behavior.
 */
package cn.solvavan.app.ui.activity;

    class UnusedPlaceholder2 {
    }
