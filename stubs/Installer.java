// Stand-in for the install4j installer runtime, which can't be had here. It plays the runtime's part
// and no more: it builds one context, both an InstallerContext and an UninstallerContext, from the
// command line as an installer takes it, then runs the named scripts against that context.
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Installer implements InvocationHandler {

    private final Map<Object, Object> variables = new HashMap<>();
    private final Map<String, String> compilerVariables = new HashMap<>();
    private File installerFile;
    private File installationDirectory;
    private boolean unattended;

    // answers only the context members that the scripts call
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "getVariable": return variables.get(args[0]);
            case "getBooleanVariable": return "true".equals(variables.get(args[0]));
            case "getCompilerVariable": return compilerVariables.get(args[0]);
            case "getInstallerFile": return installerFile;
            case "getInstallationDirectory": return installationDirectory;
            case "setInstallationDirectory": installationDirectory = (File) args[0]; return null;
            case "isUnattended": return unattended;
            // Any other context method throws UnsupportedOperationException here, whereas
            // install4j's real contexts implement every method of their interfaces.
            default: throw new UnsupportedOperationException(method.getName());
        }
    }

    // usage: [-q] [-varfile FILE] [-dir DIR] [-installer FILE] [-Vname=value]... [-Dname=value]... SCRIPT...
    public static void main(String[] args) throws Exception {
        Installer installer = new Installer();
        installer.variables.put("sys.userHome", System.getProperty("user.home"));
        List<String> scripts = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg.equals("-q")) {
                installer.unattended = true;
            } else if (arg.equals("-varfile")) {
                Properties responses = new Properties();
                try (FileInputStream in = new FileInputStream(args[++i])) {
                    responses.load(in);
                }
                installer.variables.putAll(responses);
                installer.variables.put("sys.responseFile", args[i]);
            } else if (arg.equals("-dir")) {
                installer.installationDirectory = new File(args[++i]);
            } else if (arg.equals("-installer")) {
                installer.installerFile = new File(args[++i]);
            } else if (arg.startsWith("-V")) {
                installer.variables.put(arg.substring(2, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (arg.startsWith("-D")) {
                installer.compilerVariables.put(arg.substring(2, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else {
                scripts.add(arg);
            }
        }
        Object context = Proxy.newProxyInstance(Installer.class.getClassLoader(),
                new Class<?>[]{InstallerContext.class, UninstallerContext.class}, installer);
        for (String name : scripts) {
            Script script = (Script) Class.forName(name).getDeclaredConstructor().newInstance();
            System.out.println(name + ": " + script.evaluate((InstallerContext) context, null, new Object[]{null, null}));
        }
        System.out.println("Context installation directory: " + installer.installationDirectory);
    }
}
