/*
 * Runnable that calls closeOrderLineActivity on the BaseBleActivity it holds, on whichever thread
 * runs it.
 */
package cn.solvavan.app.ui.activity;

class CloseOrderLineTask implements Runnable {
  final BaseBleActivity host;

  CloseOrderLineTask(BaseBleActivity host) {
    this.host = host;
  }

  @Override
  public void run() {
    host.closeOrderLineActivity();
  }
}
