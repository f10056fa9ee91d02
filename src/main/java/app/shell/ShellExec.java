package app.shell;

import android.content.Context;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.root.RootAccessDeniedException;

/**
 * Runs commands in a root shell ("su" from the PATH). Each command's output, its errors included,
 * is returned in the order of the commands.
 */
public final class ShellExec {

	private static final String END = "--end-of-command--";

	private ShellExec() {
	}

	/**
	 * Throws IOException when su cannot be run at all, and RootAccessDeniedException when it runs
	 * but refuses root, so that no command is run.
	 */
	public static String[] run(String... commands) throws IOException, RootAccessDeniedException {
		Process process = new ProcessBuilder("su").start();
		StringBuilder script = new StringBuilder();
		for (String command : commands) {
			script.append(command).append(" 2>&1; echo ").append(END).append('\n');
		}
		script.append("exit\n");
		try (OutputStream in = process.getOutputStream()) {
			in.write(script.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// su may have exited before reading, as it does when root is refused.
		}
		String output = readAll(process.getInputStream());
		readAll(process.getErrorStream());
		int status;
		try {
			status = process.waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException(e);
		}
		if (status != 0 && !output.contains(END)) {
			throw new RootAccessDeniedException();
		}
		ArrayList<String> results = new ArrayList<>();
		int start = 0;
		for (int i = 0; i < commands.length; i++) {
			int end = output.indexOf(END, start);
			if (end < 0) {
				results.add("");
				continue;
			}
			results.add(output.substring(start, end).trim());
			start = end + END.length();
		}
		return results.toArray(new String[0]);
	}

	private static String readAll(InputStream stream) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = stream.read(chunk)) > 0) {
			buffer.write(chunk, 0, n);
		}
		return buffer.toString(StandardCharsets.UTF_8.name());
	}

	/**
	 * The theme's boolean for attr, or the default when the theme does not set it.
	 */
	public static boolean getBooleanAttribute(Context context, int attr, boolean defaultValue) {
		TypedValue value = new TypedValue();
		if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
			return value.data != 0;
		}
		return defaultValue;
	}
}
