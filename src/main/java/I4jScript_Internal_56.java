/*
 * Creates a start-menu shortcut to uninstall.exe in the installation directory, but only when a
 * program group is enabled and that file exists.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.windows.WinFileSystem;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_56 extends Script {

    // adds an uninstaller entry to the program group in the start menu
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        try {
            // With program groups disabled, nothing is created.
            if (context.getBooleanVariable("sys.programGroup.enabled")) {
                String filename = context.getInstallationDirectory().getAbsolutePath() + File.separator + "uninstall.exe";
                File uninstallFile = new File(filename);
                // If uninstall.exe is absent the step is skipped quietly instead of creating a
                // broken entry.
                if (uninstallFile.exists()) {
                    boolean allUsers = context.getBooleanVariable("sys.programGroup.allUsers");
                    // The entry is named "Uninstall " plus the full name and goes into the
                    // configured group, either per user or for all users.
                    WinFileSystem.createStartMenuEntry(context.getVariable("sys.programGroup.name").toString(),
                            "Uninstall " + context.getCompilerVariable("sys.fullName"), uninstallFile, allUsers, null);
                }
            }
        } catch (Exception e) {
        }
        // Any exception from the steps above is swallowed, so the action still reports success.
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
