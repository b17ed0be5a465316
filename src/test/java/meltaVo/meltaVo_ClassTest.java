package meltaVo;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Runs the jobs of meltaVo_Class on the stand-in runtime and the stand-in meltaVo.m.
 */
public class meltaVo_ClassTest
{
    @Test
    public void mainShowsTheAnswerAndPrintsErrors()
    {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(shown, true));
            System.setErr(new PrintStream(shown, true));
            meltaVo_Class.main(new String[] {"1", "2", "3"});
            assertTrue(shown.toString(), shown.toString().matches("(?s)ans = 6\\s*"));
            shown.reset();
            meltaVo_Class.main(new String[] {"1", "2", "3", "4", "5"});
            assertTrue(shown.toString(), shown.toString().contains("MWException: Too many input arguments"));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }
}
