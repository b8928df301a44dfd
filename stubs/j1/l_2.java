// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
package j1;

import d1.i_2;

public class l_2 {
    public Object b;
    public Scheduler c = new Scheduler();

    public static class Scheduler {
        public int scheduled;

        public void a(i_2 context, int attempt, boolean force) {
            scheduled++;
        }
    }
}
