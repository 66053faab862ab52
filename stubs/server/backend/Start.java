// Part of the backend stand-in: the splash image and the first-run carousel (pub/api/user/find_run_as, find_run).
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class Start {
    private Start() {
    }

    static void register(Backend backend) throws IOException {
        List<String> splash = new ArrayList<>();
        splash.add(backend.saveFile("splash.png", image(new Color(0x1E88E5), new Color(0xFFFFFF))));
        List<String> carousel = new ArrayList<>();
        Color[] pages = {new Color(0x43A047), new Color(0xFB8C00), new Color(0x8E24AA)};
        for (int i = 0; i < pages.length; i++) {
            carousel.add(backend.saveFile("carousel" + (i + 1) + ".png", image(pages[i], new Color(0xFFFFFF))));
        }
        backend.route("pub/api/user/find_run_as", request -> splash);
        backend.route("pub/api/user/find_run", request -> carousel);
    }

    /** A plain 360x640 image: a solid background with one centred disc. */
    private static byte[] image(Color background, Color disc) throws IOException {
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, 360, 640);
        g.setColor(disc);
        g.fillOval(120, 260, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
