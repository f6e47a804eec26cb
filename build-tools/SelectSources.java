// Build step: copies the source roots into one folder for kotlinc and javac, leaving out the files
// named in not-in-build.txt (one path a line, relative to src/main/java; a path ending in "/" names a folder;
// "#" starts a comment). The README mirrors that list.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public class SelectSources {
    public static void main(String[] args) throws IOException {
        Path list = Paths.get(args[0]), out = Paths.get(args[1]);
        Set<String> files = new HashSet<>();
        List<String> folders = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            String s = line.replaceAll("#.*", "").trim();
            if (s.isEmpty()) continue;
            if (s.endsWith("/")) folders.add(s); else files.add(s);
        }
        if (Files.exists(out)) try (Stream<Path> w = Files.walk(out)) {
            w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        int kept = 0, left = 0;
        for (int i = 2; i < args.length; i++) {
            Path root = Paths.get(args[i]);
            if (!Files.isDirectory(root)) continue;
            boolean filtered = i == 2;
            List<Path> all;
            try (Stream<Path> w = Files.walk(root)) { all = w.filter(Files::isRegularFile).toList(); }
            for (Path f : all) {
                String rel = root.relativize(f).toString().replace('\\', '/');
                if (!rel.endsWith(".kt") && !rel.endsWith(".java")) continue;
                if (filtered && (files.contains(rel) || folders.stream().anyMatch(rel::startsWith))) { left++; continue; }
                Path dst = out.resolve(filtered ? rel : root.getFileName() + "/" + rel);
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
                kept++;
            }
        }
        System.out.println("SelectSources: " + kept + " files in the build, " + left + " left out by " + list.getFileName());
    }
}
