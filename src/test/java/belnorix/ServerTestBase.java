package belnorix;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/** Runs BelnoRix on the stand-in server, loaded from target/classes by its plugin.yml, in a folder of its own. */
abstract class ServerTestBase {

	@TempDir
	File folder;
	CraftServer server;

	void start() throws Exception {
		server = new CraftServer(new File(folder, "plugins"));
		server.start(new File("target/classes"));
	}

	@AfterEach
	void stop() {
		if (server != null)
			server.stop();
	}

	/** Writes a file under plugins/ before the start; a config.yml written there replaces the shipped one. */
	void write(String path, String text) throws IOException {
		File file = new File(folder, "plugins/" + path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(UTF_8));
	}

	/** The shipped config.yml with each text of the pairs (from, to) replaced. */
	void config(String... fromTo) throws IOException {
		String text = new String(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()), UTF_8);
		for (int i = 0; i < fromTo.length; i += 2)
			text = text.replace(fromTo[i], fromTo[i + 1]);
		write("BelnoRix/config.yml", text);
	}

	/** Runs the command line and gives the messages that the sender received for it, without colour codes. */
	String run(CommandSender sender, String commandLine) {
		List<String> messages = ((CraftSender) sender).getMessages();
		int before = messages.size();
		server.dispatchCommand(sender, commandLine);
		return String.join("\n", messages.subList(before, messages.size())).replaceAll("\u00A7.", "");
	}

	String console(String commandLine) {
		return run(server.getConsoleSender(), commandLine);
	}

	double balance(String name) {
		return BelnoRix.getAccounts().get(name).getBalance().getValue();
	}

	double saved(String name) {
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(new File(folder, "plugins/BelnoRix/accounts.yml"));
		return ((Number) yaml.get("money." + name)).doubleValue();
	}
}
