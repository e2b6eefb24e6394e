/*
 * Sets the installation directory to a folder named from the lowercase short name and the version,
 * placed next to the installer file or else in the user home. It always returns true.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_51 extends Script {

    // installs next to the installer file, or into the user home if its directory is unknown
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        String target = "";
        String dirname = "";
        try {
            // getParent gives null for a bare file name, and any exception here is also treated as
            // having no directory.
            dirname = context.getInstallerFile().getParent();
            if (dirname == null) dirname = "";
        } catch (Exception e) {
            dirname = "";
        }
        if (dirname.length() > 0) {
            // The name and version are joined with no separator, so parent /opt, short name app
            // and version 2.1 give /opt/app2.1.
            target = dirname + File.separator + context.getCompilerVariable("sys.lowercaseShortName") + context.getCompilerVariable("sys.version");
        } else {
            target = context.getVariable("sys.userHome") + File.separator + context.getCompilerVariable("sys.lowercaseShortName") + context.getCompilerVariable("sys.version");
        }
        context.setInstallationDirectory(new File(target));
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        // evaluate expects the context first and the action second, and wraps the boolean result.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
