// Stand-in for Minecraft 1.20.1 MutableText (class_5250): only what the mods call.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String literal() { return literal; }

    @Override
    public String translationKey() { return key; }

    @Override
    public Object[] args() { return args.clone(); }

    @Override
    public class_2583 method_10866() { return style; }

    @Override
    public List<class_2561> method_10855() { return siblings; }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }
    public class_5250 method_27692(class_124 formatting) { return method_10862(style.method_27707(formatting)); }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Arrays.equals(args, t.args) && style.equals(t.style) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() { return Objects.hash(literal, key, Arrays.hashCode(args), style, siblings); }

    /**
     * Gives the plain string, while the game's version prints a debug form listing content, style
     * and siblings.
     */
    @Override
    public String toString() { return getString(); }
}
