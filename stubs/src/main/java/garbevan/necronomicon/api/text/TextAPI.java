// Stand-in for Necronomicon's TextAPI: per-character gradient between two colours, moving with time.
package garbevan.necronomicon.api.text;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

public final class TextAPI {
    private TextAPI() {
    }

    public static final class Styles {
        private Styles() {
        }

        public static class_5250 getGradient(class_5250 text, int phase, int fromColor, int toColor, float speed) {
            String raw = text.getString();
            class_2583 style = text.method_10866();
            int[] chars = raw.codePoints().toArray();
            double t = System.currentTimeMillis() / 1000D * speed + phase;
            class_5250 out = class_2561.method_43473();
            for (int i = 0; i < chars.length; i++) {
                float f = (float) (((double) i / chars.length + t) % 1D);
                float mix = f < 0.5F ? f * 2F : 2F - f * 2F;
                out.method_10852(class_2561.method_43470(new String(chars, i, 1))
                        .method_10862(style.method_36139(lerp(fromColor, toColor, mix))));
            }
            return out;
        }

        private static int lerp(int from, int to, float mix) {
            int rgb = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                int a = from >> shift & 255;
                int b = to >> shift & 255;
                rgb |= Math.round(a + (b - a) * mix) << shift;
            }
            return rgb;
        }
    }
}
