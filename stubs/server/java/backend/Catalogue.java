/*
 * Part of the backend replacement (see Backend): the catalogue from stubs/server/seed.json (items,
 * store rows, papers, events and notices), and the paper and banner images it names, drawn as
 * small one-colour PNGs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public class Catalogue {
    final JsonObject seed;

    Catalogue(Backend backend) {
        try {
            String path = System.getProperty("backend.seed", "stubs/server/seed.json");
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject colors = seed.getAsJsonObject("PAPER_COLOR");
        for (JsonElement e : array("PAPER")) {
            JsonObject paper = e.getAsJsonObject();
            String url = paper.get("PAPER_BASE").getAsString().replaceFirst("^https://", "") + paper.get("PAPER_URL").getAsString();
            String color = colors.get(paper.get("PAPER_URL").getAsString()).getAsString();
            backend.page(url, "image/png", p -> png(Color.decode(color)));
        }
        for (String group : new String[]{"EVENT", "NOTICE"}) {
            for (JsonElement e : array(group)) {
                String banner = e.getAsJsonObject().get("BANNER").getAsString();
                if (banner.startsWith("https://")) backend.page(banner.substring(8), "image/png", p -> png(new Color(0xFFB74D)));
            }
        }
    }

    /** A copy of the seed's array for this group ("ITEM", "STORE", "PAPER", "EVENT", "NOTICE"). */
    public JsonArray array(String group) {
        return seed.getAsJsonArray(group).deepCopy();
    }

    /** The ITEM row of this group and code, or null. */
    public JsonObject item(String group, String cd) {
        return find("ITEM", group, cd);
    }

    /** The STORE row of this group and code, or null. */
    public JsonObject store(String group, String cd) {
        return find("STORE", group, cd);
    }

    private JsonObject find(String array, String group, String cd) {
        for (JsonElement e : seed.getAsJsonArray(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("GROUP").getAsString().equals(group) && o.get("CD").getAsString().equals(cd)) return o;
        }
        return null;
    }

    static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
