/*
 * Base for commands put straight into the server's command map: the server calls execute, which
 * hands the call to the subclass's onCommand. That method can pass a name to subCommand, which
 * searches subCommands for a match by name or alias, ignoring case. It then checks the match's
 * permission and either runs it or sends the no_permission message.
 */
package belnorix.abstracts;

import belnorix.BelnoRix;
import belnorix.util.Msg;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;

public abstract class AbstractCommand extends Command {

	/**
	 * subCommand searches this list in insertion order, so when two entries share a name or alias
	 * the first one wins.
	 */
	protected List<SubCommand> subCommands = new ArrayList<>();
	protected Msg msg = new Msg();

	public AbstractCommand(String name, String usage, String description, List<String> aliases) {
		// Command's constructor takes description before usage, so the two swap places compared
		// with this constructor's parameters.
		super(name, description, usage, aliases);
	}

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		return onCommand(sender, this, label, args);
	}

	/**
	 * Registra o comando direto no commandMap do servidor, sem precisar do plugin.yml.
	 */
	public void register() {
		try {
			// The private commandMap field is read by reflection, and getDeclaredField finds it
			// only if the server's own class declares it. Any failure is only printed, and the
			// command then stays unregistered.
			Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			field.setAccessible(true);
			CommandMap commandMap = (CommandMap) field.get(Bukkit.getServer());
			// The plug-in's name is the fallback prefix, so the command also answers as that
			// prefix, a colon, then its label.
			commandMap.register(BelnoRix.instance.getName(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Executa o subcomando com esse nome ou alias; false quando nenhum corresponde.
	 */
	public boolean subCommand(String command, String name, CommandSender sender, String[] args) {
		for (SubCommand sub : subCommands) {
			if (sub.getName().equalsIgnoreCase(name) || containsIgnoreCase(sub.getAliases(), name)) {
				// An empty permission skips the check entirely.
				if (sub.getPermission().isEmpty() || sender.hasPermission(sub.getPermission())) {
					// The subcommand's own boolean result is dropped; only finding a match decides
					// what this method returns.
					sub.runnable(sender, args);
				} else {
					sender.sendMessage(msg.get("no_permission"));
				}
				// This is true even when permission was refused, so a caller can tell a known name
				// from an unknown one.
				return true;
			}
		}
		return false;
	}

	private boolean containsIgnoreCase(List<String> list, String name) {
		for (String item : list) {
			if (item.equalsIgnoreCase(name)) return true;
		}
		return false;
	}

}
