/*
 * Rewrites every .class file under the folder given as the first argument, in place. It walks the
 * tree once to collect the paths. Each file is then read into an ASM ClassReader, passed through a
 * ClassRemapper that swaps the internal names listed in NAMES, and written back over the same
 * path.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * Renames the support-library classes that jiecaovideoplayer's classes name to their AndroidX
 * names, in place, in every class file under the given folder.
 */
public class Jetify {
    /**
     * Keys and values are internal names with slashes, as SimpleRemapper matches them; any name
     * not listed is left unchanged.
     */
    static final Map<String, String> NAMES = Map.of(
            "android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity",
            "android/support/v7/app/ActionBar", "androidx/appcompat/app/ActionBar",
            "android/support/v7/view/ContextThemeWrapper", "androidx/appcompat/view/ContextThemeWrapper");

    public static void main(String[] args) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(Path.of(args[0]))) {
            // The list is complete and the walk stream closed before any file is rewritten, so
            // writing never overlaps the open directory walk.
            files = walk.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : files) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // With flags 0 the writer computes neither max stack nor frames; it writes what the
            // reader visits, with the types renamed.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, new SimpleRemapper(NAMES)), 0);
            // Running this twice changes nothing more, since no new name is itself a key.
            Files.write(file, writer.toByteArray());
        }
    }
}
