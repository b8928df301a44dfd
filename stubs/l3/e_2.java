// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
package l3;

public interface e_2 {
    Object b();
}
