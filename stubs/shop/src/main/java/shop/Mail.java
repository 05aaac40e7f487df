package shop;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The local mail server (GreenMail): the shop sends over SMTP, the suite reads over IMAP. The
 * seeded mailboxes get their passwords; mail to any other address opens a mailbox for it.
 */
public class Mail {

	private final Session session;

	Mail(Properties config, Data data) {
		String host = config.getProperty("mail.host");
		int smtp = Integer.parseInt(config.getProperty("mail.smtp.port"));
		GreenMail server = new GreenMail(new ServerSetup[] {
				new ServerSetup(smtp, host, ServerSetup.PROTOCOL_SMTP),
				new ServerSetup(Integer.parseInt(config.getProperty("mail.imap.port")), host, ServerSetup.PROTOCOL_IMAP) });
		server.start();
		for (Data.Mailbox mailbox : data.mailboxes) {
			server.setUser(mailbox.email, mailbox.email, mailbox.password);
		}
		Properties props = new Properties();
		props.put("mail.smtp.host", host);
		props.put("mail.smtp.port", String.valueOf(smtp));
		session = Session.getInstance(props);
	}

	/** Sends one message and returns once the server has taken it. */
	public void send(String to, String subject, String body) throws MessagingException {
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress("customerservice@shop.example"));
		message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
		message.setSubject(subject, "UTF-8");
		message.setText(body, "UTF-8");
		Transport.send(message);
	}

}
