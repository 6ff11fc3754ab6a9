/*
 * Runs Launcher in a separate JVM that uses the test's own classpath. The test waits up to two
 * minutes for that program to exit, then checks its exit code and parses each bidder's final
 * report from its standard output.
 */
package fr.syrodor.tp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class LauncherTest {

    @Test
    public void playsEveryRoundThenEveryBidderReports() throws Exception {
        // Standard error is discarded, so only standard output is kept for parsing.
        Process program = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), Launcher.class.getName())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();

        // The program ends by itself once every bidder has reported
        if (!program.waitFor(120, TimeUnit.SECONDS))
            program.destroyForcibly().waitFor();
        assertEquals(0, program.exitValue());

        // Wins of each bidder, from its report
        Map<String, Integer> wins = new HashMap<>();
        Pattern report = Pattern.compile("(bidder\\d+): (\\d+) wins, gain \\S+");
        try (BufferedReader out = new BufferedReader(new InputStreamReader(program.getInputStream()))) {
            // Lines that do not match the report pattern, such as platform logging, are skipped.
            for (String line; (line = out.readLine()) != null; ) {
                Matcher m = report.matcher(line);
                if (m.matches())
                    assertNull(wins.put(m.group(1), Integer.parseInt(m.group(2))));
            }
        }
        assertEquals(20, wins.size());
        // Each of the 1000 rounds has one winner, so the wins in all twenty reports must add up to
        // 1000.
        assertEquals(1000, wins.values().stream().mapToInt(Integer::intValue).sum());
    }
}
