// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
// A JSON encoder writing to b.
package U2;

import java.io.IOException;
import java.io.Writer;

public class e_2 {
    public final Writer b;

    public e_2(Writer writer, Object a, Object b, Object c, Object d) {
        this.b = writer;
    }

    public e_2 e(Object value) throws IOException {
        b.write(String.valueOf(value));
        return this;
    }

    public void g() throws IOException {
        b.flush();
    }
}
