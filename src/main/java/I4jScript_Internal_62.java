/*
 * Reads server/output.log under the installation directory and prints its lines, then prints the
 * installation path.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class I4jScript_Internal_62 extends Script {

    // prints the non-empty lines of the server output log, then the installation directory
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        LineNumberReader in = null;
        try {
            // The log path is installDir/server/output.log, using the platform separator.
            String filename = context.getInstallationDirectory().getAbsolutePath() + File.separator + "server" + File.separator + "output.log";
            File thisFile = new File(filename);
            // A missing log is skipped, but the installation directory is still printed.
            if (thisFile.exists()) {
                FileInputStream fis = new FileInputStream(thisFile);
                // The log is decoded as UTF-8 rather than in the platform default.
                InputStreamReader inputStreamReader = new InputStreamReader(fis, "utf-8");
                in = new LineNumberReader(inputStreamReader);
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    // Only exactly empty lines are dropped; lines holding just spaces are still
                    // printed.
                    if (!line.equals("")) System.out.println(line);
                }
            }
            // An exception while reading jumps to the catch, so this line is then not printed.
            System.out.println("Installation directory: " + context.getInstallationDirectory().getAbsolutePath());
        } catch (Exception e) {
        } finally {
            // Closing the reader also closes the wrapped streams; an exception from close here is
            // not caught and leaves eval.
            if (in != null) in.close();
        }
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
