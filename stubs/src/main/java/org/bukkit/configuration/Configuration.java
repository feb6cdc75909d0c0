// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in uses.
package org.bukkit.configuration;

public interface Configuration {
}
