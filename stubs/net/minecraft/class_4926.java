// Stand-in for Minecraft's BlockStateVariantMap: its QuadFunction only.
package net.minecraft;

public class class_4926 {
    public interface class_6291<A, B, C, D, R> {
        R method_35906(A a, B b, C c, D d);
    }
}
