/*
 * Part of the stand-in server: draws a captcha code as a small PNG, each digit in seven segments,
 * so that no font is needed.
 */
package stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

class Captcha {

    /** Segments a-g lit for each digit, as bits 0-6: top, top right, bottom right, bottom, bottom left, top left, middle. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static byte[] png(String code) throws IOException {
        BufferedImage image = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1E, 0x3A, 0x8A));
        for (int i = 0; i < code.length(); i++) {
            int s = SEGMENTS[code.charAt(i) - '0'];
            int x = 6 + 24 * i;
            int[][] bars = {{x, 4, 14, 3}, {x + 12, 4, 3, 16}, {x + 12, 19, 3, 16}, {x, 33, 14, 3}, {x, 19, 3, 16}, {x, 4, 3, 16}, {x, 18, 14, 3}};
            for (int b = 0; b < 7; b++) {
                if ((s & (1 << b)) != 0) {
                    g.fillRect(bars[b][0], bars[b][1], bars[b][2], bars[b][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
