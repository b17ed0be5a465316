/*
 * Tests meltaVo_Class end to end: its command-line main, loading the meltaVo.ctf archive from the
 * class path, from a folder or from component options, the overloads that write outputs into a
 * list or array, errors surfaced as MWException, and disposal. Each test makes its own instances,
 * so disposing in one test does not affect another. The last test runs example/Example.java in a
 * child JVM with target/classes as its class path, so compiled classes must be there first.
 */
package meltaVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the jobs of meltaVo_Class on the stand-in runtime and the stand-in meltaVo.m.
 */
public class meltaVo_ClassTest
{
    /**
     * Gives each test a fresh empty folder, deleted afterwards.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /**
     * assertThrows returns the thrown exception, so its message can be checked for the given text.
     */
    private static void assertFails(String message, ThrowingRunnable call)
    {
        assertTrue(assertThrows(MWException.class, call).getMessage().contains(message));
    }

    @Test
    public void mainShowsTheAnswerAndPrintsErrors()
    {
        // The real streams are kept and restored in finally, so later tests print normally even if
        // an assertion fails.
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(shown, true));
            System.setErr(new PrintStream(shown, true));
            meltaVo_Class.main(new String[] {"1", "2", "3"});
            // (?s) lets \s* match the trailing newlines after the answer.
            assertTrue(shown.toString(), shown.toString().matches("(?s)ans = 6\\s*"));
            shown.reset();
            meltaVo_Class.main(new String[] {"1", "2", "3", "4", "5"});
            // main prints the error instead of throwing it, so the test reads the captured output.
            assertTrue(shown.toString(), shown.toString().contains("MWException: Too many input arguments"));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }

    @Test
    public void loadsThePackagedArchiveAndReturnsTheOutput() throws Exception
    {
        assertArrayEquals(new Object[] {6.5}, new meltaVo_Class().meltaVo(1, 1, 2.5, "3"));
    }

    @Test
    public void loadsFromAnArchiveFolder() throws Exception
    {
        File folder = fFolder.getRoot();
        Files.copy(getClass().getResourceAsStream("meltaVo.ctf"), new File(folder, "meltaVo.ctf").toPath());
        // Inputs 1 and 2 with one output give 3.0; the archive is then expected to be extracted
        // into the same folder.
        assertArrayEquals(new Object[] {3.0}, new meltaVo_Class(folder.getPath()).meltaVo(1, 1, 2));
        assertTrue(new File(folder, "meltaVo/meltaVo.m").isFile());
        // A new empty folder has no archive, and the error names the missing file.
        assertFails("meltaVo.ctf", () -> new meltaVo_Class(fFolder.newFolder().getPath()));
    }

    @Test
    public void optionsWithoutSourceFallBackAndOptionsWithOneUseIt() throws Exception
    {
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE);
        assertArrayEquals(new Object[] {3.0}, new meltaVo_Class(options).meltaVo(1, 1, 2));
        // The fallback to the class path must not write a source into the caller's options.
        assertNull(options.getCtfSource());
        String empty = fFolder.newFolder().getPath();
        assertFails("meltaVo.ctf", () -> new meltaVo_Class(new MWComponentOptions(new MWCtfDirectorySource(empty))));
    }

    @Test
    public void writesOutputsIntoListAndArray() throws Exception
    {
        meltaVo_Class component = new meltaVo_Class();
        // A fixed-size list of one null: its size of 1 sets the number of outputs.
        List<Object> lhs = Arrays.asList(new Object[1]);
        component.meltaVo(lhs, Arrays.asList(new double[][] {{1, 2}, {3, 4}}, 1));
        assertArrayEquals(new double[][] {{2, 3}, {4, 5}}, (double[][]) lhs.get(0));
        Object[] output = new Object[1];
        component.meltaVo(output, new Object[] {new int[] {1, 2}, true});
        // A 1×2 result stays a double[][] because only 1×1 results come back as Double.
        assertArrayEquals(new double[][] {{2, 3}}, (double[][]) output[0]);
    }

    @Test
    public void callErrorsGiveMWException() throws Exception
    {
        meltaVo_Class component = new meltaVo_Class();
        assertFails("Too many input arguments", () -> component.meltaVo(1, 1, 2, 3, 4, 5));
        // The leading 2 asks for two outputs, more than the function allows.
        assertFails("Too many output arguments", () -> component.meltaVo(2, 1));
        // Adding vectors of lengths 2 and 3 fails in the function, and its error text becomes the
        // message.
        assertFails("nonconformant", () -> component.meltaVo(1, new double[] {1, 2}, new double[] {1, 2, 3}));
    }

    @Test
    public void releasedInstancesRefuseCalls() throws Exception
    {
        meltaVo_Class one = new meltaVo_Class();
        one.dispose();
        assertFails("disposed", () -> one.meltaVo(1, 1));
        meltaVo_Class two = new meltaVo_Class();
        meltaVo_Class three = new meltaVo_Class();
        // Disposes both live instances at once.
        meltaVo_Class.disposeAllInstances();
        assertFails("disposed", () -> two.meltaVo(1, 1));
        assertFails("disposed", () -> three.meltaVo(1, 1));
    }

    @Test
    public void exampleCallsThroughTheRemoteInterface() throws Exception
    {
        Process example = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                                             "target/classes", "example/Example.java")
            .redirectErrorStream(true).start();
        String shown = new String(example.getInputStream().readAllBytes());
        // The child's output is the failure message, so a failing run shows why.
        assertEquals(shown, 0, example.waitFor());
        // The remote call gives 4 + 5, printed by Arrays.deepToString as [9.0].
        assertTrue(shown, shown.endsWith("remote meltaVo(4, 5) = [9.0]\n"));
    }
}
