/*
 * Declares an empty package-private class in the model package.
 */
package cn.solvavan.app.model;

class UnusedModelStub37 {
    
}
