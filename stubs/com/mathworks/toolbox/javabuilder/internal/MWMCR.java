// Stand-in for the MATLAB Runtime: it extracts a component archive, here a zip
// of MATLAB .m files, and runs its functions on GNU Octave (octave-cli).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A runtime instance for one component: runs the functions of its extracted archive.
 */
public class MWMCR
{
    private final File fFolder;
    private boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    /**
     * Opens <code>name.ctf</code> from the options' CTF source and extracts it under the options'
     * extract location, or the cache when there is none.
     * @throws MWException The archive is not there or cannot be extracted.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name,
                                    String id, int[] version) throws MWException
    {
        String archive = name + ".ctf";
        MWCtfExtractLocation location = options.getExtractLocation();
        File folder = new File((location == null ? MWCtfExtractLocation.EXTRACT_TO_CACHE : location).getPath(), name);
        try (InputStream in = options.getCtfSource().open(archive)) {
            ZipInputStream zip = new ZipInputStream(in);
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(folder, entry.getName());
                file.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot load the component archive " + archive + ": " + e.getMessage());
        }
        return new MWMCR(folder);
    }

    /**
     * @return The inputs as a list, empty for null.
     */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs == null ? new Object[0] : rhs);
    }

    /**
     * Runs the function on the inputs in rhs and sets each item of lhs to an output: text as
     * String, a numeric or logical scalar as Double, anything else numeric as double[][].
     * @throws MWException Too many inputs or outputs, a disposed instance, or an error in the function.
     */
    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature) throws MWException
    {
        int nargout = lhs.size();
        String call = call(nargout, rhs, signature);
        String code = nargout == 0 ? call + ";" : "o = cell(1, " + nargout + "); [o{:}] = " + call + ";\n"
            + "for i = 1:numel(o), f = fopen(sprintf('o%d', i), 'w'); v = o{i};\n"
            + "if ischar(v), fprintf(f, 'S%s', v); else fprintf(f, '%d %d', size(v)); fprintf(f, ' %.17g', double(v)); end\n"
            + "fclose(f); end";
        Object[] outputs = run(code, nargout);
        for (int i = 0; i < nargout; i++) {
            lhs.set(i, outputs[i]);
        }
    }

    /**
     * Runs the function on the command-line arguments as text, as a command typed without a
     * semicolon, so that its answer is shown.
     * @throws MWException Too many inputs, a disposed instance, or an error in the function.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        run(call(0, Arrays.asList(args), signature), 0);
    }

    /**
     * Releases this instance: later calls throw MWException.
     */
    public void dispose()
    {
        fDisposed = true;
    }

    private String call(int nargout, List<?> rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("This runtime instance has been disposed");
        }
        if (rhs.size() > signature.fMaxInputs) {
            throw new MWException("Too many input arguments");
        }
        if (nargout > signature.fMaxOutputs) {
            throw new MWException("Too many output arguments");
        }
        StringBuilder call = new StringBuilder(signature.fName).append("(");
        for (int i = 0; i < rhs.size(); i++) {
            call.append(i > 0 ? ", " : "").append(toOctave(rhs.get(i)));
        }
        return call.append(")").toString();
    }

    // Runs the code in octave-cli with the extracted folder on the path and returns what it
    // wrote to the files o1 ... oN; what it prints goes to System.out
    private Object[] run(String code, int nargout) throws MWException
    {
        File dir = null;
        try {
            dir = Files.createTempDirectory("mcr").toFile();
            String path = fFolder.getAbsolutePath().replace("'", "''");
            Files.writeString(new File(dir, "call.m").toPath(), "addpath('" + path + "');\n" + code + "\n");
            File err = new File(dir, "err");
            Process octave = new ProcessBuilder("octave-cli", "-q", "--norc", "call.m")
                .directory(dir).redirectError(err).start();
            octave.getInputStream().transferTo(System.out);
            if (octave.waitFor() != 0) {
                String text = Files.readString(err.toPath()).trim();
                throw new MWException(text.lines().filter(line -> line.startsWith("error: "))
                                      .map(line -> line.substring(7)).findFirst().orElse(text));
            }
            Object[] outputs = new Object[nargout];
            for (int i = 0; i < nargout; i++) {
                outputs[i] = toJava(Files.readString(new File(dir, "o" + (i + 1)).toPath()));
            }
            return outputs;
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e.getMessage());
        } finally {
            if (dir != null) {
                for (File file : dir.listFiles()) {
                    file.delete();
                }
                dir.delete();
            }
        }
    }

    // Writes a Java value as an Octave expression: text, boolean, number, or array of numbers
    private static String toOctave(Object value)
    {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value != null && value.getClass().isArray()) {
            StringBuilder matrix = new StringBuilder("[");
            for (int i = 0; i < Array.getLength(value); i++) {
                Object item = Array.get(value, i);
                matrix.append(i == 0 ? "" : item.getClass().isArray() ? "; " : " ").append(toOctave(item));
            }
            return matrix.append("]").toString();
        }
        return String.valueOf(value).replace("Infinity", "Inf");
    }

    // Reads an output file: "S" and text, or rows, columns and the values column by column
    private static Object toJava(String output)
    {
        if (output.startsWith("S")) {
            return output.substring(1);
        }
        String[] items = output.replace("Inf", "Infinity").split(" ");
        int rows = Integer.parseInt(items[0]);
        int columns = Integer.parseInt(items[1]);
        if (rows * columns == 1) {
            return Double.valueOf(items[2]);
        }
        double[][] matrix = new double[rows][columns];
        for (int k = 0; k < rows * columns; k++) {
            matrix[k % rows][k / rows] = Double.parseDouble(items[k + 2]);
        }
        return matrix;
    }
}
