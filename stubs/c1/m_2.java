// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
// A parsed upload response: when to send next.
package c1;

import java.io.BufferedReader;

public class m_2 {
    public long a;

    public static m_2 a(BufferedReader reader) {
        return new m_2();
    }
}
