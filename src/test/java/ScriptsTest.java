/*
 * Each test passes an installer-style command line to Installer.main through run and checks the
 * printed "name: result" lines and the closing installation-directory line. Expected values come
 * from the flags, the files written into the temporary folder and the JVM's own system properties.
 * Tests share only the TemporaryFolder rule and the global System.out, which run swaps and then
 * restores, so concurrent runs would mix their output.
 */
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// runs the scripts through the stand-in start as the README does, and checks what it prints
public class ScriptsTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards, so files written by
     * one test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            Installer.main(args);
        } finally {
            // Restoring in finally keeps later tests printing to the console even when a script
            // throws.
            System.setOut(out);
        }
        // println writes the platform separator ("\r\n" on Windows), so it is normalised to let
        // the expected strings use "\n" everywhere.
        return buffer.toString("UTF-8").replace(System.lineSeparator(), "\n");
    }

    @Test
    public void installationDirectoryIsNextToTheInstallerOrInTheUserHome() throws Exception {
        File installer = new File(folder.getRoot(), "setup.sh");
        // Traced: the installer file is <root>/setup.sh and the compiler variables give "chat" and
        // "2.0", so the expected directory is the installer's folder plus "chat2.0", i.e.
        // <root>/chat2.0.
        assertEquals("I4jScript_Internal_51: true\nContext installation directory: " + new File(folder.getRoot(), "chat2.0") + "\n",
                run("-installer", installer.getPath(), "-Dsys.lowercaseShortName=chat", "-Dsys.version=2.0", "I4jScript_Internal_51"));
        // Without -installer the installer file is null, and the directory is expected under
        // user.home instead; only the suffix is checked.
        assertTrue(run("-Dsys.lowercaseShortName=chat", "-Dsys.version=2.0", "I4jScript_Internal_51")
                .endsWith("Context installation directory: " + new File(System.getProperty("user.home"), "chat2.0") + "\n"));
    }

    @Test
    public void responseFileSkipsTheGuardedStep() throws Exception {
        File responses = folder.newFile("response.varfile");
        // Loaded as Properties by -varfile, which also sets sys.responseFile.
        Files.write(responses.toPath(), "installService=true\n".getBytes(StandardCharsets.UTF_8));
        assertTrue(run("-varfile", responses.getPath(), "I4jScript_Internal_52").startsWith("I4jScript_Internal_52: false\n"));
        assertTrue(run("I4jScript_Internal_52").startsWith("I4jScript_Internal_52: true\n"));
    }

    @Test
    public void checkboxesFollowThePlatform() throws Exception {
        // The expectations are computed from the running JVM, so the same assertion holds on any
        // OS: 53 is true only for root on Linux, while 54 and 55 are true only on Windows.
        boolean linux = System.getProperty("os.name").startsWith("Linux");
        boolean windows = System.getProperty("os.name").startsWith("Windows");
        boolean root = System.getProperty("user.name").equals("root");
        assertTrue(run("I4jScript_Internal_53", "I4jScript_Internal_54", "I4jScript_Internal_55").startsWith(
                "I4jScript_Internal_53: " + (linux && root) + "\nI4jScript_Internal_54: " + windows + "\nI4jScript_Internal_55: " + windows + "\n"));
    }

    @Test
    public void actionsFollowTheirVariables() throws Exception {
        String[] scripts = {"I4jScript_Internal_57", "I4jScript_Internal_58", "I4jScript_Internal_60", "I4jScript_Internal_61"};
        // %1$s reuses the single format argument on all four lines.
        String all = "I4jScript_Internal_57: %1$s\nI4jScript_Internal_58: %1$s\nI4jScript_Internal_60: %1$s\nI4jScript_Internal_61: %1$s\n";
        assertTrue(run(scripts).startsWith(String.format(all, false)));
        assertTrue(run("-VinstallService=true", "-VcreateQuicklaunchIconAction=true", "-VcreateDesktopLinkAction=true",
                scripts[0], scripts[1], scripts[2], scripts[3]).startsWith(String.format(all, true)));
    }

    @Test
    public void startMessageIsPrinted() throws Exception {
        String output = run("I4jScript_Internal_59");
        // Passing output as the message shows the captured text on failure; the words between
        // "Starting the " and " Chat Server" are left open.
        assertTrue(output, output.startsWith("Starting the ") && output.contains(" Chat Server ...\nI4jScript_Internal_59: true\n"));
    }

    @Test
    public void logIsEchoedWithoutBlankLinesThenTheDirectory() throws Exception {
        // Only the folder is created here, so the first run sees no log file.
        File log = new File(folder.newFolder("server"), "output.log");
        String directory = "Installation directory: " + folder.getRoot().getAbsolutePath() + "\n";
        assertTrue(run("-dir", folder.getRoot().getPath(), "I4jScript_Internal_62").startsWith(directory + "I4jScript_Internal_62: true\n"));
        Files.write(log.toPath(), "started\n\nport 51127\n\n  listening\n".getBytes(StandardCharsets.UTF_8));
        // The blank lines are dropped but the leading spaces of "  listening" stay, and the echoed
        // log comes before the directory line.
        assertTrue(run("-dir", folder.getRoot().getPath(), "I4jScript_Internal_62").startsWith("started\nport 51127\n  listening\n" + directory));
    }

    @Test
    public void attendedOnlyWithoutQuietMode() throws Exception {
        // -q makes isUnattended return true, turning both results false.
        assertTrue(run("-q", "I4jScript_Internal_63", "I4jScript_Internal_64").startsWith("I4jScript_Internal_63: false\nI4jScript_Internal_64: false\n"));
        assertTrue(run("I4jScript_Internal_63", "I4jScript_Internal_64").startsWith("I4jScript_Internal_63: true\nI4jScript_Internal_64: true\n"));
    }
}
