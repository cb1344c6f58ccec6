// Stand-in for the Bukkit API: a file of flat "key: value" lines.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Bukkit's FileConfiguration is an abstract YAML-backed class, but this one extends Properties, so
 * keys are flat and values are strings.
 */
public class FileConfiguration extends Properties
{
    private final File file;

    public FileConfiguration(File file)
    {
        this.file = file;
        try (FileReader reader = new FileReader(file))
        {
            load(reader);
        }
        catch (IOException e)
        {
        }
    }

    public boolean getBoolean(String key)
    {
        return Boolean.parseBoolean(getProperty(key));
    }

    public void set(String key, Object value)
    {
        setProperty(key, String.valueOf(value));
    }

    public void save()
    {
        file.getParentFile().mkdirs();
        try (PrintWriter writer = new PrintWriter(file))
        {
            for (String key : stringPropertyNames())
            {
                writer.println(key + ": " + getProperty(key));
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
