/*
 * Declares an empty package-private class with no members or behaviour.
 */
package cn.solvavan.app.model;

class ModelPlaceholderFive {
}
