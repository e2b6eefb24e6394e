/*
 * An action that prints a fixed server startup message to standard output and always reports
 * success.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_59 extends Script {

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        try {
            System.out.println("Starting the 123 Flash Chat Server ...");
        } catch (Exception e) {
        }
        // Returning true lets the installer continue whatever happened while printing.
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
