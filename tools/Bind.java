// Writes a view binding per layout: java tools/Bind.java <layout dir> <out dir> <package>...
import java.nio.file.*;
import java.util.regex.*;

class Bind {
    public static void main(String[] args) throws Exception {
        for (Path layout : Files.newDirectoryStream(Path.of(args[0]))) {
            // name is the layout file name without ".xml". root becomes the type of the first
            // matched tag.
            String name = layout.getFileName().toString().replace(".xml", ""), root = null, fields = "", init = "";
            // Matches each opening tag name and, if that tag carries android:id="@+id/x" before
            // its '>', captures x. "<?xml" and closing tags never match, because '?' and '/' are
            // not word characters.
            Matcher tag = Pattern.compile("<([\\w.]+)(?:[^>]*?android:id=\"@\\+id/(\\w+)\")?").matcher(Files.readString(layout));
            while (tag.find()) {
                // A name without a dot is taken as an android.widget class: TextView becomes
                // android.widget.TextView.
                String type = tag.group(1).contains(".") ? tag.group(1) : "android.widget." + tag.group(1);
                root = root == null ? type : root;
                if (tag.group(2) != null) {
                    // For example, tv_user_policy gives field tvUserPolicy, found by
                    // R.id.tv_user_policy.
                    fields += "public final " + type + " " + camel(tag.group(2)) + ";\n";
                    init += camel(tag.group(2)) + " = root.findViewById(R.id." + tag.group(2) + ");\n";
                }
            }
            // Writes one binding per package argument from index 2, into that package's
            // databinding folder under the out dir.
            for (int i = 2; i < args.length; i++) {
                Path dir = Files.createDirectories(Path.of(args[1], (args[i] + ".databinding").split("\\.")));
                // The leading "_" makes camel capitalise the first letter: activity_pwd_success
                // becomes ActivityPwdSuccessBinding.
                String cls = camel("_" + name) + "Binding";
                // The generated inflate never attaches while inflating; it adds root to parent
                // afterwards when attach is true.
                Files.writeString(dir.resolve(cls + ".java"), """
package %1$s.databinding;
import android.view.*;
import %1$s.R;
public final class %2$s implements androidx.viewbinding.ViewBinding {
private final %3$s root;
%4$s
private %2$s(%3$s root) { this.root = root;
%5$s}
public %3$s getRoot() { return root; }
public static %2$s inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }
public static %2$s inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
%3$s root = (%3$s) inflater.inflate(R.layout.%6$s, parent, false);
if (attach) parent.addView(root);
return new %2$s(root); }
}
""".formatted(args[i], cls, root, fields, init, name));
            }
        }
    }

    /**
     * Replaces each underscore and the word character after it with that character upper-cased.
     */
    static String camel(String id) {
        return Pattern.compile("_(\\w)").matcher(id).replaceAll(m -> m.group(1).toUpperCase());
    }
}
